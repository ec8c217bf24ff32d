package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Indirection : retrouve un objet (fenêtre ou champ) à partir de son nom.
 */
public class WDIndirection
{
	/**
	 * Retourne l'objet désigné par son nom : "FENETRE.CHAMP", un champ de la fenêtre en cours ou une
	 * fenêtre du projet. Retourne null si aucun objet ne porte ce nom.
	 */
	public static WDObjet get2(String nom, int mode)
	{
		int point = nom.indexOf('.');
		// Only the first dot splits the name, and a dot at position 0 does not split it. "FEN.A.B"
		// looks for field "A.B" in window "FEN"; ".X" is looked up whole.
		if (point > 0)
		{
			WDAbstractFenetre fenetre = (WDAbstractFenetre) WDProjet.getInstance().getFenetre(nom.substring(0, point), false);
			return fenetre != null ? fenetre.getChamp(nom.substring(point + 1)) : null;
		}
		WDAbstractFenetre enCours = (WDAbstractFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		// A field of the current window takes precedence over a project window with the same name.
		WDObjet champ = enCours != null ? enCours.getChamp(nom) : null;
		return champ != null ? champ : (WDObjet) WDProjet.getInstance().getFenetre(nom, false);
	}

	/**
	 * Notification de la destruction de l'activité d'une fenêtre : la fenêtre qui n'a pas été
	 * fermée par le programme (fermeture par le système) est notée fermée.
	 */
	public static void notifFermetureFenetre(WDFenetre fenetre)
	{
		// Only a window that is still open and whose activity is finishing is closed here.
		if (fenetre.estOuverte() && fenetre.getActivite() != null && fenetre.getActivite().isFinishing())
			fenetre.ferme(false, true, null);
	}
}
