/*
 * Marker type that adds no members to the menu element contract.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

public interface MenuOptionBase extends MenuElement {

}
