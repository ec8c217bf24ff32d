package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.OptionMenu;

/**
 * Fenêtre ouverte dans une activité Android.
 */
public interface Window2 extends Fenetre
{
	/**
	 * Recherche une option du menu principal par son numéro.
	 */
	public OptionMenu chercherOptionMenu(int numero);

	/**
	 * Recherche une option du menu principal par son nom.
	 */
	public OptionMenu chercherOptionMenu(String nom);

	/**
	 * Retourne le composant graphique de la fenêtre (son activité).
	 */
	public Object getUIComp();

	public boolean isBloqueTouchEvent();

	public void setBloqueTouchEvent(boolean b);
}
