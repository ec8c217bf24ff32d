package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.ressource.ResourceLoader;

/**
 * Champ image : affiche l'image désignée par son chemin de conception, retrouvée dans les
 * ressources de l'application, et exécute son traitement de clic.
 */
public class WDImage extends WDAbstractChamp implements ClickableField
{
	private String image = "";
	private int transparence = 0;
	private int symetrie = 0;
	private int modeAffichage = 0;
	private boolean zoneClicage = false;
	private boolean pcodeMultitouch = false;

	@Override
	protected View creerComposant(Context context)
	{
		ImageView vue = new ImageView(context);
		vue.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return vue;
	}

	/**
	 * Affiche l'image dont le chemin est donné.
	 */
	@Override
	public void setValeur(String valeur)
	{
		image = valeur;
		// A path with no matching resource clears the image rather than keeping the previous one;
		// the path is still stored and returned by getString.
		int id = ResourceLoader.getResourceId(valeur);
		if (id > 0)
			((ImageView) composant).setImageResource(id);
		else
			((ImageView) composant).setImageDrawable(null);
	}

	@Override
	public String getString()
	{
		return image;
	}

	@Override
	public boolean isChampImage()
	{
		return true;
	}

	/**
	 * Branche le clic du composant sur le traitement de clic du champ.
	 */
	public void activerEcouteurClic()
	{
		// Until this is called a tap does nothing; the listener sends pcode 18, which
		// executerPCode turns into clicSurBoutonGauche.
		composant.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				appelPCode(18);
			}
		});
	}

	@Override
	protected void executerPCode(int pcode)
	{
		// Other pcodes are ignored here.
		if (pcode == 18)
			clicSurBoutonGauche();
	}

	/**
	 * Traitement de clic (redéfini par le code généré).
	 */
	public void clicSurBoutonGauche()
	{
	}

	public void setParamImage(int mode, int b, boolean c, int d)
	{
		modeAffichage = mode;
	}

	public void setPCodeMultitouch(boolean b)
	{
		pcodeMultitouch = b;
	}

	public void setSymetrie(int symetrie)
	{
		this.symetrie = symetrie;
	}

	public void setTransparence(int transparence)
	{
		this.transparence = transparence;
	}

	public void setZoneClicage(boolean b)
	{
		zoneClicage = b;
	}
}
