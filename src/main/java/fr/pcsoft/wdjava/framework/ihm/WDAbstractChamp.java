package fr.pcsoft.wdjava.framework.ihm;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.focus.NavigationFocus;
import fr.pcsoft.wdjava.framework.ihm.view.ViewUtils;

/**
 * Base des champs d'une fenêtre. Le composant Android du champ est créé avec le champ, dans
 * l'activité de la fenêtre ; la description générée lui est appliquée au fil des appels.
 */
public abstract class WDAbstractChamp extends TabContainer implements NavigableField
{
	protected View composant;
	protected String libelle = "";
	protected String valeurInitiale = "";
	protected int etat = 0;
	protected int plan = 0;
	protected int ancrage = 0;
	protected int altitude = 0;
	protected int[] tauxAncrage = new int[4];
	protected boolean presenceLibelle = true;
	protected int couleurLibelle = 0;
	protected Object policeLibelle = null;

	protected WDAbstractChamp()
	{
		// Runs inside this constructor, before subclass field initializers, so creerComposant
		// cannot rely on them. A current activity is required.
		composant = creerComposant(ActivityHolder.getActivity());
		composant.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean focus)
			{
				// Focus gained before the field is attached to a window is not recorded.
				if (focus && fenetreMere != null)
					fenetreMere.setChampFocus(WDAbstractChamp.this);
			}
		});
	}

	/**
	 * Crée le composant Android du champ.
	 */
	protected abstract View creerComposant(Context context);

	/**
	 * Crée une police : nom de la famille, taille en points (négative dans le code généré), style
	 * (1 gras, 2 italique).
	 */
	public static Object creerPolice(String nom, double taille, int style)
	{
		Paint police = new Paint();
		// Only the bold (1) and italic (2) bits of style are kept.
		police.setTypeface(Typeface.create(nom, style & (Typeface.BOLD | Typeface.ITALIC)));
		// Absolute value because the generated code gives sizes as negative numbers.
		police.setTextSize((float) Math.abs(taille));
		return police;
	}

	/**
	 * Initialise la valeur du champ quand la fenêtre s'affiche.
	 */
	public void init()
	{
		// An empty initial value leaves the field unchanged.
		if (!valeurInitiale.equals(""))
			setValeur(valeurInitiale);
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public void setEtatInitial(int etat)
	{
		this.etat = etat;
		// Only state 0 enables the view; every other state disables it.
		composant.setEnabled(etat == 0);
	}

	public void setPlan(int plan)
	{
		this.plan = plan;
	}

	public void setAncrage(int ancrage)
	{
		this.ancrage = ancrage;
	}

	/**
	 * Altitude du champ : le champ d'altitude plus haute passe devant.
	 */
	public void setAltitude(int altitude)
	{
		this.altitude = altitude;
	}

	public void setTauxAncrage(int a, int b, int c, int d)
	{
		tauxAncrage = new int[] { a, b, c, d };
	}

	public void setPresenceLibelle(boolean presence)
	{
		presenceLibelle = presence;
	}

	public void setValeurInitiale(String valeur)
	{
		valeurInitiale = valeur;
	}

	public void setStyleLibelle(int couleur, Object police, int style)
	{
		couleurLibelle = couleur;
		policeLibelle = police;
	}

	public void setStyleLibelle(int couleur, int couleurFond, Object police, int style)
	{
		setStyleLibelle(couleur, police, style);
	}

	@Override
	public void setCouleurFond(int couleur)
	{
		super.setCouleurFond(couleur);
		composant.setBackgroundColor(couleurAndroid(couleur));
	}

	@Override
	public void setVisibleInitial(boolean visible)
	{
		super.setVisibleInitial(visible);
		// INVISIBLE rather than GONE: a hidden field keeps its place in the layout.
		composant.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public int _getEtat()
	{
		return etat;
	}

	public View getCompPrincipal()
	{
		return composant;
	}

	@Override
	public String getString()
	{
		// The base field has no text, so getValeur and copier give an empty string unless a
		// subclass overrides this.
		return "";
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaine(getString());
	}

	public void copier()
	{
		// The field name is used as the clip label.
		pressePapiers().setPrimaryClip(ClipData.newPlainText(nom, getString()));
	}

	public void couper()
	{
		copier();
		// Clears the field only after the text has been copied.
		setValeur("");
	}

	public void coller()
	{
		ClipData clip = pressePapiers().getPrimaryClip();
		// An empty clipboard leaves the value unchanged; coerceToText turns a non-text item such
		// as a URI into text.
		if (clip != null && clip.getItemCount() > 0)
			setValeur(clip.getItemAt(0).coerceToText(composant.getContext()).toString());
	}

	private ClipboardManager pressePapiers()
	{
		return (ClipboardManager) composant.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Override
	public void prendreFocus()
	{
		ViewUtils.requestFocusSafely(composant);
	}

	/**
	 * Passe le focus au champ navigable suivant de la fenêtre.
	 */
	public void transfererFocus()
	{
		NavigationFocus navigation = NavigationFocus.getInstance();
		// Shared navigator: its container is set before each move, so the search starts from this
		// field.
		navigation.setConteneur(this);
		navigation.focusNext();
	}
}
