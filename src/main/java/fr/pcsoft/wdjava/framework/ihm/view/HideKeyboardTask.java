package fr.pcsoft.wdjava.framework.ihm.view;

/**
 * Tâche postée sur le thread principal
 * permettant d'enlever le clavier tactile
 *
 */
final class HideKeyboardTask implements Runnable {
	HideKeyboardTask() {
	}

	@Override
	public void run() {
		ViewUtils.setSoftKeyboardVisible(false);
	}
}
