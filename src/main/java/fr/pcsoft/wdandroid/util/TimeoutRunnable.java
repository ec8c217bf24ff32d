package fr.pcsoft.wdandroid.util;

import android.os.Handler;

/**
 * Tâche postée avec le délai d'attente d'une boucle de messages : à
 * l'expiration du délai, envoie le message attendu pour terminer la boucle.
 */
final class TimeoutRunnable implements Runnable {
	private final Handler handler;
	private final int messageId;

	TimeoutRunnable(Handler handler, int messageId) {
		this.handler = handler;
		this.messageId = messageId;
	}

	@Override
	public void run() {
		// Sends the message id the loop waits for, so a timeout ends the wait the same way a
		// normal result does.
		handler.sendEmptyMessage(messageId);
	}
}
