package fr.pcsoft.wdjava.framework.execution;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Début de l'exécution d'une fonction du langage : le contexte du thread note la fonction en cours,
 * l'appelant termine par finExecFoncWL().
 */
public class ExecutionManager
{
	public static WDContexte debutExecFoncWL(String nomFonction)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		// Both flags are false. The context is returned so that the caller ends on the same one it
		// notified.
		contexte.notifExecFoncWL(nomFonction, false, false);
		return contexte;
	}
}
