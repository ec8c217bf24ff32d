package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Allocateur des instances d'une classe WL (voir {@link ObjectFactory#createObjet(int, IWDAllocateur)}).
 */
public interface IWDAllocateur {
   /**
    * Indique si l'instance est dynamique (allouée plus tard).
    */
   boolean isDynamique();

   /**
    * Retourne la classe des instances allouées.
    */
   Class getClasseWD();

   /**
    * Crée une instance de la classe.
    */
   WDObjet creerInstance();
}
