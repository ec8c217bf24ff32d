package fr.pcsoft.wdjava.framework.execution;

/**
 * Contexte d'exécution d'un thread.
 */
public interface ExecutionContext
{
}
