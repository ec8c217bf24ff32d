package fr.pcsoft.wdjava.framework.exception;

/**
 * Traitement d'erreur non fatale associé à un point de reprise (PCODE) :
 * indique comment l'erreur est traitée et l'exécute.
 */
public interface GestionErreurNonFatale
{
	/**
	 * Retourne le mode de traitement de l'erreur.
	 */
	int getMode();

	/**
	 * Traite l'erreur non fatale selon le mode.
	 */
	void executer(WDErreurNonFatale e);
}
