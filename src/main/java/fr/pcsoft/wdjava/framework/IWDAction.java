package fr.pcsoft.wdjava.framework;

/**
 * Action différée, exécutée par exemple à la fin d'un traitement.
 */
public interface IWDAction
{
	/**
	 * Takes and returns nothing, so any state the action needs lives in the implementation.
	 */
	void execute();
}
