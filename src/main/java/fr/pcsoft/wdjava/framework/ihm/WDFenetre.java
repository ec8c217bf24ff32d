package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.view.ViewUtils;
import fr.pcsoft.wdjava.framework.ressource.ResourceLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fenêtre Android : elle est affichée par son activité (la classe WDActiviteFenetre imbriquée dans
 * la classe générée de la fenêtre), qui lui transmet les événements de son cycle de vie.
 */
public abstract class WDFenetre extends WDAbstractFenetre
{
	private Activity activite = null;
	private int couleur = 0;
	private String titre = "";
	private boolean persistant = false;
	private boolean gfi = false;
	private String imageFond = "";
	private int[] paramImageFond = new int[3];

	public WDFenetre()
	{
	}

	/**
	 * Crée les objets champs de la fenêtre (code généré).
	 */
	protected abstract void creerChamps();

	/**
	 * Ouvre la fenêtre : démarre son activité. Une fenêtre déjà ouverte revient au premier plan,
	 * sans seconde activité.
	 */
	public void ouvrir()
	{
		// Only public member classes are scanned; if several extend Activity, the last one
		// returned is used.
		Class classeActivite = null;
		for (Class c : getClass().getClasses())
		{
			if (Activity.class.isAssignableFrom(c))
				classeActivite = c;
		}
		Activity courante = ActivityHolder.getActivity();
		Intent intent = new Intent(courante, classeActivite);
		// CLEAR_TOP with SINGLE_TOP finishes the activities above the existing one and hands it
		// the intent, instead of stacking a new instance.
		if (estOuverte())
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		courante.startActivity(intent);
	}

	/**
	 * Construit l'écran de la fenêtre dans son activité : champs, description, placement, fond.
	 */
	public void activity_onCreate(Activity a)
	{
		activite = a;
		ouverte = true;
		// Fields and menu are emptied before creerChamps, so a recreated activity does not keep
		// the fields of the previous one.
		champs.clear();
		menuPrincipal = null;
		creerChamps();
		initialiserObjet();
		WDLayout layout = new WDLayout(a);
		// The top byte is forced to 0xFF, so the background colour is always opaque.
		layout.setBackgroundColor(0xFF000000 | couleurAndroid(couleurFond));
		// A background image found in the resources (id above 0) replaces the colour.
		int idFond = ResourceLoader.getResourceId(imageFond);
		if (idFond > 0)
			layout.setBackgroundResource(idFond);
		// Views added later draw on top, so sorting by ascending altitude puts higher fields above
		// lower ones. The subtraction needs altitude differences that fit in an int.
		List<WDAbstractChamp> ordre = new ArrayList<WDAbstractChamp>(champs.values());
		Collections.sort(ordre, new Comparator<WDAbstractChamp>()
		{
			@Override
			public int compare(WDAbstractChamp c1, WDAbstractChamp c2)
			{
				return c1.altitude - c2.altitude;
			}
		});
		for (WDAbstractChamp champ : ordre)
		{
			ViewUtils.setBounds(champ.getCompPrincipal(), champ.x, champ.y, champ.largeur, champ.hauteur);
			layout.addView(champ.getCompPrincipal());
		}
		// init runs only once every view is in the layout, in the map's order rather than by
		// altitude.
		for (WDAbstractChamp champ : champs.values())
			champ.init();
		if (!titre.equals(""))
			a.setTitle(titre);
		View contenu = layout;
		// With auto scroll the absolute layout is wrapped in a ScrollView, which becomes the
		// content view.
		if (isAvecAscenseurAuto())
		{
			ScrollView ascenseur = new ScrollView(a);
			ascenseur.addView(layout);
			contenu = ascenseur;
		}
		a.setContentView(contenu);
	}

	/**
	 * Start and resume refresh the activity reference, since the activity can be recreated while
	 * this window object stays.
	 */
	public void activity_onStart(Activity a)
	{
		activite = a;
	}

	public void activity_onResume(Activity a)
	{
		activite = a;
	}

	/**
	 * La fenêtre passe en arrière-plan : le clavier de saisie est masqué.
	 */
	public void activity_onPause(Activity a)
	{
		ViewUtils.hideSoftKeyboard();
	}

	public void activity_onStop(Activity a)
	{
	}

	/**
	 * Les champs sont placés en position absolue : un changement de configuration ne les déplace pas.
	 */
	public void activity_OnConfigurationChanged()
	{
	}

	/**
	 * Remplit le menu d'options de l'activité avec les options visibles du menu principal.
	 */
	public void activity_onPrepareOptionsMenu(Activity a, Menu menu)
	{
		// Without a main menu the options menu is left as the activity built it.
		if (menuPrincipal == null)
			return;
		for (WDOptionMenu option : menuPrincipal.getOptions())
		{
			if (!option.isVisible())
				continue;
			// The option number becomes the item id, which chercherOptionMenu uses to find the
			// option again on selection.
			MenuItem item = menu.add(Menu.NONE, option.getNumeroOptionMenu(), Menu.NONE, option.getLibelle());
			option.initOptionMenu(item);
		}
	}

	/**
	 * Sélection d'une option du menu d'options.
	 */
	public void activity_onOptionsItemSelected(Activity a, MenuItem item)
	{
		WDOptionMenu option = (WDOptionMenu) chercherOptionMenu(item.getItemId());
		// An item id with no matching option is ignored.
		if (option != null)
			option.selectionner(item);
	}

	/**
	 * Ajoute un champ à la fenêtre ; l'ordre d'ajout est l'ordre de navigation.
	 */
	public void ajouter(String nom, WDAbstractChamp champ)
	{
		// numTab is the size before insertion: 0 for the first field. A name already present
		// replaces its field, and the new numTab equals the current size, the same number the next
		// new field will get.
		champ.numTab = champs.size();
		champs.put(nom, champ);
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal menu)
	{
		menuPrincipal = menu;
	}

	public boolean estOuverte()
	{
		return ouverte;
	}

	public Activity getActivite()
	{
		return activite;
	}

	/**
	 * Bouton d'abandon de la fenêtre (touche Retour) : aucun champ n'en tient le rôle, la touche
	 * ferme la fenêtre.
	 */
	public NavigableField getBoutonAbandon()
	{
		return null;
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public boolean isAvecActionBar()
	{
		return isAvecBarreDeTitre();
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecBarreSystemeExt()
	{
		return isAvecBarreSysteme();
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	/**
	 * Lettre d'appel : la touche lance le clic du champ dont le libellé porte "&" devant cette lettre.
	 */
	public boolean traiterLettreAppel(KeyEvent event)
	{
		// getUnicodeChar gives 0 for keys that produce no character; those are never call letters.
		char lettre = Character.toLowerCase((char) event.getUnicodeChar());
		if (lettre == 0)
			return false;
		for (WDAbstractChamp champ : champs.values())
		{
			// The first clickable field in the map's order whose label holds "&" plus the letter
			// wins; both sides are lower-cased, so case is ignored. Pcode 18 is the one WDImage
			// routes to its click handler.
			if (champ instanceof ClickableField && champ.libelle.toLowerCase().contains("&" + lettre))
			{
				champ.appelPCode(18);
				return true;
			}
		}
		return false;
	}

	/**
	 * Vérifie que la fenêtre est ouverte avant qu'on accède à ses champs.
	 */
	public void verifierOuverte()
	{
		if (!ouverte)
			WDErreurManager.throwError("La fenêtre " + nom + " n'est pas ouverte.");
	}

	@Override
	public void release()
	{
		champs.clear();
		menuPrincipal = null;
		activite = null;
	}

	public void setCouleur(int couleur)
	{
		this.couleur = couleur;
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
	}

	public void setPersistant(boolean b)
	{
		persistant = b;
	}

	public void setGFI(boolean b)
	{
		gfi = b;
	}

	public void setImageFond(String image, int a, int b, int c)
	{
		imageFond = image;
		paramImageFond = new int[] { a, b, c };
	}
}
