package fr.pcsoft.wdjava.framework.ihm.menu;

import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.TabContainer;
import fr.pcsoft.wdjava.framework.ressource.ResourceLoader;

/**
 * Option du menu principal d'une fenêtre, montrée dans le menu d'options de l'activité.
 */
public class WDOptionMenu extends TabContainer implements OptionMenu, MenuOptionBase
{
	private final boolean boutonRadio;
	private final boolean optionMenuPrincipal;
	private WDMenuPrincipal conteneur = null;
	private String libelle = "";
	private int etat = 0;
	private String image = "";
	private boolean visible = true;
	private boolean cochee = false;
	private int numero = 0;
	private boolean ecouteSelection = false;

	public WDOptionMenu(boolean boutonRadio, boolean optionMenuPrincipal)
	{
		this.boutonRadio = boutonRadio;
		this.optionMenuPrincipal = optionMenuPrincipal;
	}

	/**
	 * Etat de l'option : 0 si elle est active.
	 */
	public static int getState(WDOptionMenu option)
	{
		// Any non-zero state disables the menu item in initOptionMenu.
		return option.etat;
	}

	/**
	 * La sélection de l'option lance son traitement.
	 */
	public void activerEcouteurSelectionMenu()
	{
		ecouteSelection = true;
	}

	@Override
	protected void executerPCode(int pcode)
	{
		// Only pcode 32 runs the selection process; every other pcode is ignored here.
		if (pcode == 32)
			selectionOptionMenu();
	}

	/**
	 * Traitement de sélection (redéfini par le code généré).
	 */
	public void selectionOptionMenu()
	{
	}

	/**
	 * Reçoit la sélection de l'élément de menu qui montre l'option.
	 */
	public boolean selectionner(MenuItem item)
	{
		// Returns false without handling the item while listening has not been turned on.
		return ecouteSelection && new OptionMenuClickListener(this).onMenuItemClick(item);
	}

	public void initOptionMenu(MenuItem itemMenu)
	{
		int idImage = ResourceLoader.getResourceId(image);
		// An image that resolves to no resource id leaves the item's icon unchanged.
		if (idImage > 0)
			itemMenu.setIcon(idImage);
		// The same flag drives both calls, so an unchecked option is also not checkable.
		itemMenu.setCheckable(cochee);
		itemMenu.setChecked(cochee);
		itemMenu.setEnabled(etat == 0);
		// The listener is attached only if activerEcouteurSelectionMenu ran before this call.
		// Turning listening on later does not change an item already set up.
		if (ecouteSelection)
			itemMenu.setOnMenuItemClickListener(new OptionMenuClickListener(this));
	}

	public void setConteneurMenu(WDMenuPrincipal menu)
	{
		conteneur = menu;
	}

	public MenuContainer getConteneurMenu()
	{
		// null until setConteneurMenu is called.
		return conteneur;
	}

	public String getNomOptionMenu()
	{
		return nom;
	}

	public int getNumeroOptionMenu()
	{
		return numero;
	}

	/**
	 * Les options sont directement dans le menu principal : pas d'option parente.
	 */
	public OptionMenu getOptionMenuParente()
	{
		return null;
	}

	public boolean isAvecSousOption()
	{
		return false;
	}

	public int getNbSousOptions()
	{
		return 0;
	}

	public String getLibelle()
	{
		return libelle;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public void setEtat(int etat)
	{
		this.etat = etat;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setCochee(boolean cochee)
	{
		this.cochee = cochee;
	}

	public void setNumero(int numero)
	{
		this.numero = numero;
	}
}
