package fr.pcsoft.wdjava.framework;

/**
 * Accès aux données d'une table, ouvert par une connexion à une base de données.
 */
public interface WDDataAccess
{
}
