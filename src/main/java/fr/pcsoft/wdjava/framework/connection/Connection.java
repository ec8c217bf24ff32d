package fr.pcsoft.wdjava.framework.connection;

/**
 * Connexion à une source de données.
 */
public interface Connection
{
}
