package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Fonctions sur les fenêtres communes à toutes les plateformes.
 */
public class WDAPIFenetre_Commun
{
	/**
	 * Ouvre une fenêtre fille de la fenêtre en cours.
	 */
	public static void ouvreFille(WDFenetre fenetre)
	{
		fenetre.ouvrir();
	}

	/**
	 * Ferme la fenêtre en cours : celle du traitement qui s'exécute.
	 */
	public static void ferme()
	{
		// The window comes from the call context of the running processing. When there is no
		// current window, nothing happens.
		WDAbstractFenetre fenetre = (WDAbstractFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre != null)
			fenetre.ferme(true, true, null);
	}
}
