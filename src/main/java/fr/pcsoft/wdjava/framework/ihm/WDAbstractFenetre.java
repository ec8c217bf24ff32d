package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.NotifyException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.focus.TabOrderComparator;
import fr.pcsoft.wdjava.framework.ihm.menu.OptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.view.ControleResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Base des fenêtres : ses champs, son menu principal et les actions sur la fenêtre.
 */
public abstract class WDAbstractFenetre extends TabContainer implements Window2
{
	/**
	 * Champs de la fenêtre, dans leur ordre de création.
	 */
	protected final LinkedHashMap<String, WDAbstractChamp> champs = new LinkedHashMap<String, WDAbstractChamp>();
	protected WDMenuPrincipal menuPrincipal = null;
	protected boolean ouverte = false;
	protected boolean maximisee = false;
	protected boolean bloqueTouchEvent = false;
	protected WDObjet valeurRenvoyee = null;
	protected String fichierParcouru = "";
	protected String rubriqueParcourue = "";
	/**
	 * Champ qui a le focus, et celui qui l'avait avant lui.
	 */
	private WDAbstractChamp champFocus = null;
	private WDAbstractChamp champPrecedent = null;

	/**
	 * Retourne l'activité qui affiche la fenêtre (null si elle n'est pas ouverte).
	 */
	public abstract Activity getActivite();

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	public String getNomFenetre()
	{
		return nom;
	}

	public Object getUIComp()
	{
		return getActivite();
	}

	public boolean isBloqueTouchEvent()
	{
		return bloqueTouchEvent;
	}

	public void setBloqueTouchEvent(boolean b)
	{
		bloqueTouchEvent = b;
	}

	public OptionMenu chercherOptionMenu(int numero)
	{
		return menuPrincipal != null ? menuPrincipal.chercherOption(numero, null) : null;
	}

	public OptionMenu chercherOptionMenu(String nom)
	{
		return menuPrincipal != null ? menuPrincipal.chercherOption(-1, nom) : null;
	}

	public boolean isMaximisee()
	{
		return maximisee;
	}

	/**
	 * Ferme la fenêtre.
	 * @param terminerActivite termine l'activité qui l'affiche.
	 * @param libererChamps libère les champs de la fenêtre.
	 * @param valeur valeur renvoyée par la fenêtre (null : celle déjà donnée).
	 */
	public void ferme(boolean terminerActivite, boolean libererChamps, WDObjet valeur)
	{
		// null keeps the value set earlier, for instance by setValeurRenvoyee.
		if (valeur != null)
			valeurRenvoyee = valeur;
		ouverte = false;
		Activity activite = getActivite();
		// Skipped when the activity is already finishing, so finish() is not called twice.
		if (terminerActivite && activite != null && !activite.isFinishing())
			activite.finish();
		if (libererChamps)
		{
			// Focus history is cleared only when the fields are released.
			champFocus = null;
			champPrecedent = null;
		}
	}

	public void setValeurRenvoyee(WDObjet valeur)
	{
		valeurRenvoyee = valeur;
	}

	/**
	 * Remet les champs de la fenêtre à leur valeur initiale.
	 */
	public void raz(boolean b)
	{
		for (WDAbstractChamp champ : champs.values())
			champ.init();
	}

	public void maximise()
	{
		maximisee = true;
		Activity activite = getActivite();
		if (activite != null)
			activite.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void restaure()
	{
		maximisee = false;
		Activity activite = getActivite();
		if (activite != null)
			activite.getWindow().setLayout(largeur, hauteur);
	}

	/**
	 * Iconise la fenêtre : l'application passe en arrière-plan.
	 */
	public void iconise()
	{
		Activity activite = getActivite();
		if (activite != null)
			activite.moveTaskToBack(true);
	}

	/**
	 * Enregistre l'image de la fenêtre dans le fichier NOM_FENETRE.png des fichiers de l'application.
	 */
	public void captureEcran()
	{
		Activity activite = getActivite();
		if (activite == null)
			return;
		View vue = activite.getWindow().getDecorView();
		// At least 1x1, because createBitmap throws for a zero width or height, as before the
		// first layout.
		Bitmap image = Bitmap.createBitmap(Math.max(1, vue.getWidth()), Math.max(1, vue.getHeight()), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		// Overwrites any earlier capture of the same window. The stream is closed even when
		// writing fails.
		try (FileOutputStream fos = new FileOutputStream(new File(activite.getFilesDir(), nom + ".png")))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		catch (IOException e)
		{
			WDErreurManager.throwError(e.getMessage());
		}
	}

	/**
	 * Note le champ qui prend le focus.
	 */
	void setChampFocus(WDAbstractChamp champ)
	{
		// Refocusing the same field keeps champPrecedent from being overwritten with itself.
		if (champ != champFocus)
		{
			champPrecedent = champFocus;
			champFocus = champ;
		}
	}

	/**
	 * Nom du champ qui avait le focus avant le traitement en cours.
	 */
	public String getChampPrecedent()
	{
		// Falls back to the earlier field when none has focus; null when neither is known.
		WDAbstractChamp champ = champFocus != null ? champFocus : champPrecedent;
		return champ != null ? champ._getNom() : null;
	}

	public NavigableField getChampNavigableSuivant()
	{
		return champNavigable(1);
	}

	public NavigableField getChampNavigablePrecedent()
	{
		return champNavigable(-1);
	}

	private NavigableField champNavigable(int sens)
	{
		List<WDAbstractChamp> liste = new ArrayList<WDAbstractChamp>(champs.values());
		// Sorted into tab order on each call, while the map keeps creation order.
		Collections.sort(liste, new TabOrderComparator());
		int n = liste.size();
		// With no focused field the start lies just outside the list, so the first step lands on
		// the first field going forward or the last going backward. An empty list skips the loop
		// and avoids a modulo by zero.
		int debut = champFocus != null ? liste.indexOf(champFocus) : (sens > 0 ? -1 : n);
		for (int i = 1; i <= n; i++)
		{
			// The double modulo keeps the index non-negative going backward: n = 5, debut = 0,
			// sens = -1 gives ((-1 % 5) + 5) % 5 = 4.
			WDAbstractChamp champ = liste.get(((debut + sens * i) % n + n) % n);
			View vue = champ.getCompPrincipal();
			// The focused field itself is skipped, so a lone eligible field that already has focus
			// gives null.
			if (champ != champFocus && vue.isFocusable() && vue.isEnabled() && vue.getVisibility() == View.VISIBLE)
				return champ;
		}
		return null;
	}

	/**
	 * Retourne le champ de la fenêtre de ce nom (sans tenir compte de la casse), null sinon.
	 */
	public WDAbstractChamp getChamp(String nom)
	{
		// Linear scan; the first match in creation order wins.
		for (WDAbstractChamp champ : champs.values())
		{
			if (champ._getNom().equalsIgnoreCase(nom))
				return champ;
		}
		return null;
	}

	public String getFichierParcouru()
	{
		return fichierParcouru;
	}

	public String getRubriqueParcourue()
	{
		return rubriqueParcourue;
	}

	/**
	 * Ouvre une fenêtre désignée par son objet ou par son nom.
	 */
	public static void ouvrirFenetre(WDObjet fenetre, int mode, WDObjet[] parametres)
	{
		try
		{
			((WDFenetre) ControleResolver.resolveFenetre(fenetre, true, false)).ouvrir();
		}
		catch (NotifyException e)
		{
			// A NotifyException raised while resolving is reported through the error manager with
			// its message.
			WDErreurManager.throwError(e.getMessage());
		}
	}
}
