package fr.pcsoft.wdjava.framework.ihm;

/**
 * Objet qui contient des procédures locales.
 */
public interface ProcedureContainer
{
}
