package fr.pcsoft.wdjava.framework.release;

/**
 * Objet dont les ressources doivent être libérées explicitement.
 */
public interface IWDReleasable
{
	/**
	 * Libère les ressources associées à l'objet.
	 */
	void release();
}
