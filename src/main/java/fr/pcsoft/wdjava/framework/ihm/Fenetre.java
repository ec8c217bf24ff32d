package fr.pcsoft.wdjava.framework.ihm;

/**
 * Fenêtre désignée par son nom.
 */
public interface Fenetre
{
	/**
	 * Retourne le nom de la fenêtre.
	 */
	public String getNomFenetre();
}
