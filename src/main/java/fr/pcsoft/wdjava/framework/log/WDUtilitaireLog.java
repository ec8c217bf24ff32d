package fr.pcsoft.wdjava.framework.log;

/**
 * Écriture dans le journal demandée par l'application.
 */
public class WDUtilitaireLog
{
	/**
	 * Écrit le message dans le journal.
	 */
	public static void log(String msg)
	{
		// Written at info level under the framework's own tag.
		Logger.log(msg);
	}
}
