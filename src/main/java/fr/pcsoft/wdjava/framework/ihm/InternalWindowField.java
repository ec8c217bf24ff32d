package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ qui affiche une fenêtre interne.
 */
public interface InternalWindowField
{
	/**
	 * Retourne la fenêtre interne chargée dans le champ.
	 */
	public Object getFenetreInterneChargee();
}
