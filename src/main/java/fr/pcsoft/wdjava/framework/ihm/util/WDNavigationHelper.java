package fr.pcsoft.wdjava.framework.ihm.util;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteListener;
import fr.pcsoft.wdjava.framework.ihm.focus.NavigationFocus;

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
		// The orientation is read back, so the result is what the activity reports after the
		// request.
		return getOrientation(activite);
	}

	/**
	 * Passe le focus au champ navigable suivant de la fenêtre affichée par l'activité.
	 */
	public static void navigate(Activity activite)
	{
		// Does nothing for an activity that does not show a window.
		if (activite instanceof ActiviteListener)
		{
			NavigationFocus navigation = NavigationFocus.getInstance();
			// The focus helper is shared, so its container is set to this window before moving on.
			navigation.setConteneur(((ActiviteListener) activite).getFenetreWD());
			navigation.focusNext();
		}
	}
}
