package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Champ d'une fenêtre qui peut recevoir le focus et exécuter ses traitements.
 */
public interface NavigableField
{
	/**
	 * Field state; in WDAbstractChamp only state 0 leaves the view enabled.
	 */
	public int _getEtat();

	/**
	 * Exécute le traitement (PCode) du champ.
	 */
	public void appelPCode(int pcode);

	public void copier();

	public void couper();

	public void coller();

	public View getCompPrincipal();

	public Window2 getFenetreMere();

	public String getString();

	public WDObjet getValeur();

	public void setValeur(String valeur);

	public void prendreFocus();

	/**
	 * Moves focus to the next navigable field rather than to a given one.
	 */
	public void transfererFocus();
}
