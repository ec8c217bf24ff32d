package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Aide des activités des fenêtres : sablier affiché pendant une opération
 * bloquante, et préparation de l'arrêt d'une activité.
 */
public class FenetreActiviteHelper {

	private static FenetreActiviteHelper instance = null;

	/**
	 * Sablier en cours d'affichage, nul si aucun.
	 */
	private ProgressDialog sablier = null;

	/**
	 * Activité sur laquelle le sablier est affiché.
	 */
	private Activity activiteSablier = null;

	public static FenetreActiviteHelper getInstance() {
		if (instance == null) {
			instance = new FenetreActiviteHelper();
		}
		return instance;
	}

	private FenetreActiviteHelper() {
	}

	/**
	 * Affiche le sablier sur l'activité courante.
	 *
	 * @param titre
	 *            Titre du sablier (peut être vide).
	 * @param annulable
	 *            Indique si l'utilisateur peut fermer le sablier.
	 */
	public void showHourglass(String titre, boolean annulable) {
		// Any hourglass already shown is closed first, so at most one is displayed.
		hideHourglass();
		Activity activite = ActivityHolder.getActivity();
		// With no activity, or one that is finishing, no dialog is shown and sablier stays null.
		if (activite != null && !activite.isFinishing()) {
			// Indeterminate progress with an empty message.
			sablier = ProgressDialog.show(activite, titre, "", true, annulable);
			activiteSablier = activite;
		}
	}

	/**
	 * Masque le sablier s'il est affiché.
	 */
	public void hideHourglass() {
		if (sablier != null) {
			if (sablier.isShowing()) {
				sablier.dismiss();
			}
			sablier = null;
			activiteSablier = null;
		}
	}

	/**
	 * Appelée à l'arrêt de chaque activité : masque le sablier affiché sur
	 * cette activité.
	 */
	public static void prepareStop(Activity activite) {
		// Only stopping the activity that shows the hourglass closes it. Before any getInstance
		// call there is nothing to hide.
		if (instance != null && instance.activiteSablier == activite) {
			instance.hideHourglass();
		}
	}
}
