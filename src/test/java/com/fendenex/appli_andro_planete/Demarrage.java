/*
 * Runs the application start under Robolectric and prints a text description of the first real
 * window. The description has one line for the window name, one for the layout background and one
 * per child view with its class, content and position. classe turns an intent's component name
 * into the activity class to build, and ecran produces the description; AppliTest reuses both.
 */
package com.fendenex.appli_andro_planete;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenex.appli_andro_planete.wdgen.GWDPAppli_Andro_Planete;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Commande de démarrage : fait la part de l'hôte Android. Lance le vrai lanceur de l'application,
 * suit l'activité qu'il démarre et imprime la fenêtre alors à l'écran.
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage
{
	@Test
	public void demarrer()
	{
		Activity lanceur = Robolectric.buildActivity(GWDPAppli_Andro_Planete.WDLanceur.class).setup().get();
		ShadowLooper.idleMainLooper();
		// The launcher's started intent names the window activity, and building it with that
		// intent mimics Android's hand-over.
		Intent intent = shadowOf(lanceur).getNextStartedActivity();
		Activity activite = Robolectric.buildActivity(classe(intent), intent).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println(ecran(activite));
	}

	@SuppressWarnings("unchecked")
	public static Class<? extends Activity> classe(Intent intent)
	{
		try
		{
			// The unchecked cast assumes the component named in the intent is an Activity
			// subclass.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		}
		catch (ClassNotFoundException e)
		{
			// Wrapping the exception in an unchecked one keeps callers free of throws clauses.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Décrit la fenêtre affichée par l'activité : son nom, son fond et chaque champ.
	 */
	@SuppressWarnings("deprecation")
	static String ecran(Activity activite)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Fenêtre ").append(((ActiviteListener) activite).getFenetreWD()._getNom()).append('\n');
		// The window's layout is taken to be the first child of the content frame.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activite.findViewById(android.R.id.content)).getChildAt(0);
		sb.append("  fond : ").append(ressource(activite, layout.getBackground())).append('\n');
		for (int i = 0; i < layout.getChildCount(); i++)
		{
			View vue = layout.getChildAt(i);
			// Every child is expected to carry AbsoluteLayout parameters; any other kind throws
			// ClassCastException.
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) vue.getLayoutParams();
			sb.append("  ").append(vue.getClass().getSimpleName()).append(' ');
			// Views of other types get only their class name and position; a Button, being a
			// TextView, prints as texte.
			if (vue instanceof ImageView)
				sb.append("image=").append(ressource(activite, ((ImageView) vue).getDrawable()));
			else if (vue instanceof WebView)
				sb.append("page=").append(shadowOf((WebView) vue).getLastLoadedUrl());
			else if (vue instanceof TextView)
				sb.append("texte=\"").append(((TextView) vue).getText()).append('"');
			// For example, the first home icon gives "  ImageView image=ico_une2_7 x=14 y=65
			// largeur=78 hauteur=97".
			sb.append(" x=").append(lp.x).append(" y=").append(lp.y).append(" largeur=").append(lp.width).append(" hauteur=").append(lp.height).append('\n');
		}
		return sb.toString();
	}

	private static String ressource(Activity activite, Drawable d)
	{
		// A drawable that was not created from a resource, or no drawable at all, yields an id
		// that is not positive and is printed as aucune.
		int id = d != null ? shadowOf(d).getCreatedFromResId() : 0;
		return id > 0 ? activite.getResources().getResourceEntryName(id) : "aucune";
	}
}
