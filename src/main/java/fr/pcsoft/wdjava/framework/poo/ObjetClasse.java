package fr.pcsoft.wdjava.framework.poo;

/**
 * Objet instance d'une classe WL.
 */
public interface ObjetClasse
{
}
