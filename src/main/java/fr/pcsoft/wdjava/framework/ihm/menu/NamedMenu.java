package fr.pcsoft.wdjava.framework.ihm.menu;

public interface NamedMenu {

    /**
     * <p>
     * Retourne le nom du menu.
     * </p>
     *
     * @return le nom du menu.
     */
    public String getNomMenu();


    /**
     * <p>
     * Libération des ressources de ce menu.
     * </p>
     */
    public void release();
}
