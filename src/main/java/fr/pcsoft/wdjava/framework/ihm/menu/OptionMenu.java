package fr.pcsoft.wdjava.framework.ihm.menu;

import android.view.MenuItem;

public interface OptionMenu extends MenuContainer {
    /**
     * <p>
     * Retourne le conteneur parent de cette option de menu.
     * </p>
     *
     * @return le conteneur du menu.
     */
    public MenuContainer getConteneurMenu();

    /**
     * <p>
     * Retourne le nom de l'option de menu.
     * </p>
     *
     * @return le nom de l'option de menu.
     */
    public String getNomOptionMenu();


    /**
     * <p>
     * Retourne le numéro de l'option de menu.
     * </p>
     *
     * @return le numéro de l'option de menu.
     */
    public int getNumeroOptionMenu();


    /**
     * <p>
     * Retourne l'option de menu parente.
     * </p>
     *
     * @return le parent de l'option de menu.
     */
    public OptionMenu getOptionMenuParente();


    /**
     * <p>
     * Initialisation d'un point de menu.
     * </p>
     *
     * @param itemMenu l'item de menu natif android.
     */
    public void initOptionMenu(MenuItem itemMenu);


    /**
     * <p>
     * Précise si le point de menu contient des sous-points.
     * </p>
     *
     * @return <code>true</code> si le point a des sous-points<br>
     * <code>false</code> sinon.
     */
    public boolean isAvecSousOption();
}
