package fr.pcsoft.wdjava.framework.ihm;

/**
 * Elément de l'interface (fenêtre, champ, menu) désigné par les fonctions de contrôle.
 */
public interface Element
{
}
