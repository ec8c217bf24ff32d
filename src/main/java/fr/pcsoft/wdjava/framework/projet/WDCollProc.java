package fr.pcsoft.wdjava.framework.projet;

/**
 * Classe de base des collections de procédures générées.
 */
public abstract class WDCollProc
{
}
