package fr.pcsoft.wdandroid.util;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Listener de fermeture d'une boîte de dialogue : à la fermeture, poste le
 * message attendu par la boucle de messages ({@link MessageLoop#loopUntilMessage})
 * afin de rendre la main à l'appelant.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
	/**
	 * Tableau dont la première case contient l'identifiant du message à poster.
	 */
	private final int[] messageIds;

	/**
	 * Only the first cell is read, and only when the dialog closes, so the caller may set the
	 * message id after creating the listener.
	 */
	public DismissListener(int[] messageIds) {
		this.messageIds = messageIds;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Message.obtain(MessageLoop.getHandler(), messageIds[0]).sendToTarget();
	}
}
