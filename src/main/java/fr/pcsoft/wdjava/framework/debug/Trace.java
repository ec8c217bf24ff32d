package fr.pcsoft.wdjava.framework.debug;

import fr.pcsoft.wdjava.framework.log.Logger;

/**
 * Traces de mise au point du framework.
 */
public class Trace
{
	/**
	 * Trace un message suivi de la pile d'appels donnée.
	 */
	public static void tracer(String msg, StackTraceElement[] pile)
	{
		StringBuilder sb = new StringBuilder(msg);
		// A null stack trace logs the message alone.
		if (pile != null)
		{
			for (int i = 0; i < pile.length; i++)
				sb.append("\n\t").append(pile[i]);
		}
		// Logged as an error with no exception attached.
		Logger.logError(sb.toString(), null);
	}

	/**
	 * Vérifie une condition ; si elle est fausse le message est tracé.
	 */
	public static void verifier(boolean cond, String msg)
	{
		Logger.assertTrue(cond, msg);
	}
}
