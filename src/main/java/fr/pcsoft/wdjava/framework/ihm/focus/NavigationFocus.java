package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.ihm.NavigableField;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;

/**
 * Contrôleur permettant de naviguer avec le clavier dans la liste des 
 * objets navigables d'une fenêtre
 */
public class NavigationFocus extends BaseComposant {

// //////////////////////////////////////////////////////////////
// MEMBRES DE CLASSE

	protected static NavigationFocus	instance	= null;

// //////////////////////////////////////////////////////////////
// METHODES DE CLASSE

	/**
	 * Retourne le navigateur pour les objets navigables
	 */
	public final static NavigationFocus getInstance() {
		if (instance == null)
			instance = new NavigationFocus();

		return instance;
	}

// //////////////////////////////////////////////////////////////
// METHODES

	private NavigationFocus() {
	}

	/**
	 * Prends le focus pour le champ navigable suivant
	 */
	public boolean focusNext() {
	    boolean result = false;
	    if (actif) {
			WDAbstractFenetre w = getFenetre();
			
			if (null != w) {
				NavigableField navigableField = w.getChampNavigableSuivant();
				
				if (null != navigableField) {
					navigableField.prendreFocus();
					result = true;
				}
			}
		}
	    return result;
	}

	/**
	 * Prends le focus pour le champ navigable précédent
	 */
	public boolean focusPrevious() {
	    boolean result = false;
	    if (actif) {
			WDAbstractFenetre w = getFenetre();
			
			if (null != w) {
				NavigableField navigableField = w.getChampNavigablePrecedent();
				
				if (null != navigableField) {
					navigableField.prendreFocus();
					result = true;
				}
			}
		}
	    return result;
	}
}
