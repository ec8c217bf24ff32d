package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.ihm.TabContainer;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;

public abstract class BaseComposant {

// //////////////////////////////////////////////////////////////
// MEMBRES

	/**
	 * Conteneur dans lequel l'objet est positionné
	 */
	private TabContainer conteneur = null;

	/**
	 * condition d'activation de l'objet formulaire
	 */
	protected boolean actif = true;

// //////////////////////////////////////////////////////////////
// METHODES

	/**
	 * Retourne la fenêtre contenant le conteneur
	 */
	public WDAbstractFenetre getFenetre() {
		TabContainer _conteneur = getConteneur();

	    WDAbstractFenetre w = null;

		if (null != _conteneur) {
			if (_conteneur.isFenetre()) {
				w = (WDAbstractFenetre) _conteneur;
			}
			else {
				w = (WDAbstractFenetre) _conteneur.getFenetreMere();
			}
		}
		return w;
	}

	/**
	 * Met à jour l'association du composant avec son conteneur
	 */
	public final void setConteneur(TabContainer _conteneur) {
		this.conteneur = _conteneur;
	}

	/**
	 * Retourne le conteneur dans lequel l'objet navigable est inclus
	 */
	public final TabContainer getConteneur() {
		return conteneur;
	}

	public void setActif(boolean actif) {
	    this.actif = actif;
	}
}
