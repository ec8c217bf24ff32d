/*
 * Shows a label's text in a TextView and applies the colours, font and alignment of its style. The
 * value and the label are the same text, so setValeur, setLibelle and getString all go through the
 * inherited libelle field.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.view.ViewUtils;

/**
 * Champ libellé : affiche son texte avec la couleur et la police de son style.
 */
public class WDLibelle extends WDAbstractChamp
{
	private int typeSaisie = 0;
	private WDChaine masqueSaisie = null;
	private int ellipse = 0;

	@Override
	protected View creerComposant(Context context)
	{
		return new TextView(context);
	}

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		((TextView) composant).setText(libelle);
	}

	@Override
	public void setValeur(String valeur)
	{
		// Routing the value through setLibelle keeps the stored libelle and the displayed text
		// equal, which getString relies on.
		setLibelle(valeur);
	}

	@Override
	public String getString()
	{
		return libelle;
	}

	@Override
	public void setStyleLibelle(int couleur, int couleurFond, Object police, int style)
	{
		super.setStyleLibelle(couleur, couleurFond, police, style);
		TextView vue = (TextView) composant;
		// The text colour is forced fully opaque by OR-ing the alpha byte, while the background
		// keeps whatever alpha couleurAndroid returns.
		vue.setTextColor(0xFF000000 | couleurAndroid(couleur));
		vue.setBackgroundColor(couleurAndroid(couleurFond));
		// The font object must be a Paint: its typeface is reused, and its text size is applied in
		// points.
		Paint p = (Paint) police;
		vue.setTypeface(p.getTypeface());
		vue.setTextSize(TypedValue.COMPLEX_UNIT_PT, p.getTextSize());
	}

	public void setCadrageHorizontal(int cadrage)
	{
		ViewUtils.setHorizontalAlign((TextView) composant, cadrage);
	}

	public void setCadrageVertical(int cadrage)
	{
		ViewUtils.setVerticalAlign((TextView) composant, cadrage);
	}

	public void setEllipse(int ellipse)
	{
		this.ellipse = ellipse;
	}

	public void setTypeSaisie(int type)
	{
		typeSaisie = type;
	}

	public void setMasqueSaisie(WDChaine masque)
	{
		masqueSaisie = masque;
	}
}
