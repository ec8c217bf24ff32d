package fr.pcsoft.wdjava.framework.ihm.util;

import android.app.Activity;
import android.view.View;

/**
 * Navigation dans l'activité d'une fenêtre : orientation de l'écran, passage au champ suivant.
 */
public class WDNavigationHelper
{
	/**
	 * Orientation demandée par l'activité (constante ActivityInfo.SCREEN_ORIENTATION_*).
	 */
	public static int getOrientation(Activity activite)
	{
		return activite.getRequestedOrientation();
	}

	/**
	 * Demande une orientation à l'activité et retourne celle qui est alors demandée.
	 */
	public static int setOrientation(Activity activite, int orientation)
	{
		activite.setRequestedOrientation(orientation);
		return getOrientation(activite);
	}

	/**
	 * Passe le focus à la vue suivante de l'activité.
	 */
	public static void navigate(Activity activite)
	{
		View focus = activite.getCurrentFocus();
		View suivante = focus != null ? focus.focusSearch(View.FOCUS_FORWARD) : null;
		if (suivante != null)
			suivante.requestFocus();
	}
}
