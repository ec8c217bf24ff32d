package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Champ HTML : une vue web qui affiche la page dont l'adresse est sa valeur.
 */
public class WDChampHTML extends WDAbstractChamp
{
	private String url = "";
	private boolean navigable = false;
	private boolean securiteHTML = false;

	@Override
	protected View creerComposant(Context context)
	{
		WebView vue = new WebView(context);
		// les liens suivis restent dans le champ
		vue.setWebViewClient(new WebViewClient());
		return vue;
	}

	/**
	 * Charge la page dont l'adresse est donnée.
	 */
	@Override
	public void setValeur(String valeur)
	{
		// The address is kept as given, so getString returns it even after a redirect or a
		// followed link has changed the page shown.
		url = valeur;
		((WebView) composant).loadUrl(valeur);
	}

	@Override
	public String getString()
	{
		return url;
	}

	/**
	 * Navigation dans le champ : 3 recharge la page affichée.
	 */
	public void naviguer(int numero)
	{
		// Any other number does nothing.
		if (numero == 3)
			((WebView) composant).reload();
	}

	public void setNavigable(boolean b)
	{
		navigable = b;
		composant.setFocusable(b);
	}

	public void setSecuriteHTML(boolean b)
	{
		securiteHTML = b;
	}
}
