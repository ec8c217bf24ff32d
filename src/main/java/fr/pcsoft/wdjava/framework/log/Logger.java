package fr.pcsoft.wdjava.framework.log;

import android.util.Log;

/**
 * Journal interne du framework : écrit dans le journal Android.
 */
public class Logger
{
	private static final String TAG = "WDJava";

	/**
	 * Trace un message d'information.
	 */
	public static void log(String msg)
	{
		// Every message goes under the one tag: info level here, warning for ignored exceptions,
		// error for errors.
		Log.i(TAG, msg);
	}

	/**
	 * Trace un message d'information accompagné de l'exception qui l'a provoqué.
	 */
	public static void log(String msg, Throwable t)
	{
		Log.i(TAG, msg, t);
	}

	/**
	 * Trace une erreur.
	 */
	public static void logError(String msg, Throwable t)
	{
		Log.e(TAG, msg, t);
	}

	/**
	 * Trace une exception interceptée et ignorée.
	 */
	public static void logException(String msg, Throwable t)
	{
		Log.w(TAG, msg, t);
	}

	/**
	 * Vérifie une condition : si elle est fausse le message est tracé comme erreur
	 * (l'exécution continue).
	 */
	public static void assertTrue(boolean cond, String msg)
	{
		// Never throws; a failed condition only leaves an error line.
		if (!cond)
			Log.e(TAG, msg);
	}
}
