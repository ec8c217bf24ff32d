/*
 * Thread helpers for Android. runOnUiThread runs the task at once on any thread that is not a
 * ThreadHandle, and posts it to the main looper otherwise. isEmulated, isDisabledFlag and
 * isSimulated always return false.
 */
package fr.pcsoft.wdjava.framework.ihm.view;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.framework.thread.ThreadHandle;

import java.lang.reflect.InvocationTargetException;

/**
 * Utilitaires de thread spécifiques Android
 * 
 */
public class ThreadUtils {
	
	/**
	 * Exécute directement le runnable sur le thread courant.
	 * @param runnable
	 */
	public static void runNow(Runnable runnable) throws InvocationTargetException,
			InterruptedException {
		// Runs synchronously on the calling thread, so any exception from run reaches the caller.
		runnable.run();
	}

	public final static boolean isEmulated() {
		return false;
	}

	public final static boolean isDisabledFlag(int flag){
		return false;
	}

	public static void postToMainThread(Runnable runnable) {
		// A new Handler bound to the main looper is created on each call; post returns at once,
		// and the task runs later on the main thread.
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static boolean isNotWdThread() {
		return !(Thread.currentThread() instanceof ThreadHandle);
	}
	public static void runOnUiThread(Runnable runnable) {
		if((isNotWdThread())) {
			runnable.run();
		} else {
			postToMainThread(runnable);
		}
	}

	public static boolean isSimulated() {
		return false;
	}
}
