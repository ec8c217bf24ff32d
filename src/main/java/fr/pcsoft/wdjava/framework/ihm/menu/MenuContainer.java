package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.Element;

public interface MenuContainer extends Element {

    /**
     * <p>
     * Retourne le nom du point.
     * </p>
     *
     * @return le nom du point.
     */
    public String _getNom();


    /**
     * <p>
     * Retourne le nombre de sous-point de menu de ce point.
     * </p>
     *
     * @return le nombre de sous-point.
     */
    public int getNbSousOptions();
}
