package fr.pcsoft.wdjava.framework.ihm.menu;

/**
 * Elément d'un menu (option ou sous-menu).
 */
public interface MenuElement
{
}
