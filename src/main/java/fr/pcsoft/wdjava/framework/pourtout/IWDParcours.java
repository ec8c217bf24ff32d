package fr.pcsoft.wdjava.framework.pourtout;

/**
 * Parcours (POUR TOUT) d'une collection en cours d'exécution.
 */
public interface IWDParcours
{
	/**
	 * Libère les ressources du parcours.
	 */
	void release();
}
