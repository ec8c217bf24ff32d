package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Classe de base des classes WL générées.
 */
public abstract class WLClass extends WDObjet
{
}
