package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.TabContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu principal d'une fenêtre : ses options sont celles du menu d'options de l'activité.
 */
public class WDMenuPrincipal extends TabContainer implements MenuContainer, NamedMenu
{
	private final List<WDOptionMenu> options = new ArrayList<WDOptionMenu>();
	private int[] styleRepos = new int[2];
	private int[] styleSurvol = new int[2];
	private Object policeRepos = null;
	private Object policeSurvol = null;

	public void ajouterMenu(WDOptionMenu option)
	{
		options.add(option);
	}

	/**
	 * The live list is returned, so changes made through it change the menu.
	 */
	public List<WDOptionMenu> getOptions()
	{
		return options;
	}

	/**
	 * Recherche une option par son numéro, ou par son nom si le numéro est négatif.
	 */
	public WDOptionMenu chercherOption(int numero, String nom)
	{
		// Options are searched in the order they were added, and the first match wins. A number of
		// 0 or more compares numbers only. A negative number compares names, ignoring case.
		// Returns null when nothing matches.
		for (WDOptionMenu option : options)
		{
			if (numero >= 0 ? option.getNumeroOptionMenu() == numero : option._getNom().equalsIgnoreCase(nom))
				return option;
		}
		return null;
	}

	public void setStyleOptionRepos(int couleur, int couleurFond, Object police)
	{
		styleRepos = new int[] { couleur, couleurFond };
		policeRepos = police;
	}

	public void setStyleOptionSurvol(int couleur, int couleurFond, Object police)
	{
		styleSurvol = new int[] { couleur, couleurFond };
		policeSurvol = police;
	}

	public int getNbSousOptions()
	{
		return options.size();
	}

	public String getNomMenu()
	{
		return nom;
	}

	@Override
	public void release()
	{
		// Only the options are dropped; the styles and fonts stay as set.
		options.clear();
	}
}
