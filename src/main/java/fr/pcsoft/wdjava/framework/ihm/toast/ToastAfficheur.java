package fr.pcsoft.wdjava.framework.ihm.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/**
 * Affichage d'un message bref (toast) sur l'activité en cours.
 */
public class ToastAfficheur
{
	/**
	 * @param duree 0 : courte, sinon longue.
	 * @param position 0 : en haut, 1 : au centre, 2 : en bas.
	 */
	public static void afficher(String message, int duree, int position, int resultat)
	{
		Toast toast = Toast.makeText(ActivityHolder.getActivity(), message, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
		// Any position other than 0 or 1, negatives included, puts the toast at the bottom.
		int gravite = position == 0 ? Gravity.TOP : (position == 1 ? Gravity.CENTER : Gravity.BOTTOM);
		// The toast is always centred horizontally, with no offset.
		toast.setGravity(gravite | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
	}
}
