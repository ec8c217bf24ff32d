/*
 * Drives the generated application the way a user would, with Robolectric standing in for Android.
 * demarrer builds the launcher activity, lets the main looper run, checks that the launcher
 * finishes and follows the intent it started; suivre does that hand-over for any activity, using
 * Demarrage.classe to load the target class. fenetre, cliquer and page reach a window's fields and
 * their Android views. Each test starts from demarrer, clicks fields or menu items, then inspects
 * the next started intent, the WebView or the finishing state, and after each test the project
 * closes every window still open.
 */
package com.fendenex.appli_andro_planete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import com.fendenex.appli_andro_planete.wdgen.GWDFFEN_Accueil;
import com.fendenex.appli_andro_planete.wdgen.GWDPAppli_Andro_Planete;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteListener;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * L'application telle qu'un utilisateur s'en sert : démarrage, sections, menu Quitter.
 */
@RunWith(RobolectricTestRunner.class)
public class AppliTest
{
	/**
	 * WDProjet.getInstance() is static, and terminerApplication calls ferme on each window still
	 * marked open, so one test's windows are not left open when the next test starts.
	 */
	@After
	public void terminer()
	{
		WDProjet.getInstance().terminerApplication();
	}

	public static Activity demarrer()
	{
		Activity lanceur = Robolectric.buildActivity(GWDPAppli_Andro_Planete.WDLanceur.class).setup().get();
		// Running the queued main-thread tasks lets the launcher start the next activity and
		// finish before the assertion.
		ShadowLooper.idleMainLooper();
		assertTrue(lanceur.isFinishing());
		return suivre(lanceur);
	}

	/**
	 * Démarre l'activité que la précédente a demandée, comme le fait Android.
	 */
	public static Activity suivre(Activity de)
	{
		// getNextStartedActivity removes the recorded intent from the shadow's queue, so each call
		// returns the next start; with none it returns null and the following line fails.
		Intent intent = shadowOf(de).getNextStartedActivity();
		// The intent is passed to the builder so the new activity receives it, as Android would
		// deliver it.
		Activity a = Robolectric.buildActivity(Demarrage.classe(intent), intent).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	public static WDFenetre fenetre(Activity a)
	{
		return ((ActiviteListener) a).getFenetreWD();
	}

	public static void cliquer(Activity a, String champ)
	{
		// performClick runs the field's click handler on its main Android view; idling the looper
		// then lets any activity start or posted work complete.
		fenetre(a).getChamp(champ).getCompPrincipal().performClick();
		ShadowLooper.idleMainLooper();
	}

	public static WebView page(Activity a)
	{
		return (WebView) fenetre(a).getChamp("HTM_Articles").getCompPrincipal();
	}

	@Test
	public void demarrageAfficheAccueil()
	{
		Activity accueil = demarrer();
		String ecran = Demarrage.ecran(accueil);
		// Each entry is a substring of the ecran output. Entries without largeur and hauteur check
		// only the image or text and its position; for example "image=ico_breve_3 x=120 y=65"
		// matches whatever size follows it.
		String[] attendus = { "Fenêtre FEN_Accueil", "fond : fond_accueil_2",
				"image=ico_une2_7 x=14 y=65 largeur=78 hauteur=97", "image=ico_breve_3 x=120 y=65",
				"image=ico_calendar_4 x=224 y=65", "image=ico_classement_5 x=15 y=171", "image=ico_effectif_6 x=120 y=171",
				"texte=\"Articles\" x=0 y=148 largeur=107 hauteur=21", "texte=\"Brèves\" x=106 y=148",
				"texte=\"Calendrier\" x=210 y=148", "texte=\"Classement\" x=1 y=254", "texte=\"Effectif\" x=106 y=254" };
		for (String attendu : attendus)
			assertTrue(ecran, ecran.contains(attendu));
	}

	@Test
	public void iconesOuvrentLesSectionsEtRetourFerme()
	{
		Activity accueil = demarrer();
		// Each row gives the home icon to click, the window name it must open and the end of the
		// URL the section's WebView must load.
		String[][] sections = { { "IMG_SansNom2", "FEN_Articles", "/articles.php" }, { "IMG_SansNom3", "FEN_Breves", "/breves.php" },
				{ "IMG_SansNom4", "FEN_Calendrier", "/calendrier.php" }, { "IMG_SansNom5", "FEN_Classement", "/classement.php" },
				{ "IMG_SansNom6", "FEN_Effectif", "/effectif.php" } };
		for (String[] s : sections)
		{
			cliquer(accueil, s[0]);
			Activity section = suivre(accueil);
			assertEquals(s[1], fenetre(section)._getNom());
			assertTrue(shadowOf(page(section)).getLastLoadedUrl().endsWith(s[2]));
			// Only the key-down BACK event is sent. The section must then be finishing with its
			// window closed while the home activity stays, so the same accueil serves the next
			// row.
			section.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(section.isFinishing());
			assertFalse(fenetre(section).estOuverte());
			assertFalse(accueil.isFinishing());
		}
	}

	@Test
	public void iconeAccueilRameneLaFenetreOuverte()
	{
		Activity accueil = demarrer();
		cliquer(accueil, "IMG_SansNom4");
		Activity section = suivre(accueil);
		cliquer(section, "IMG_SansNom1");
		Intent intent = shadowOf(section).getNextStartedActivity();
		assertEquals(GWDFFEN_Accueil.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());
		// The flags are compared exactly: clear-top with single-top brings back the home activity
		// already running instead of stacking a new one, and any other flag fails the check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
	}

	@Test
	public void iconeActualiserRechargeLaPage()
	{
		Activity accueil = demarrer();
		cliquer(accueil, "IMG_SansNom2");
		Activity section = suivre(accueil);
		cliquer(section, "IMG_SansNom2");
		// In a section the field IMG_SansNom2 reloads the page, while on the home window the same
		// name opens Articles; exactly one reload is expected.
		assertEquals(1, shadowOf(page(section)).getReloadInvocations());
	}

	static MenuItem optionQuitter(Activity a)
	{
		// The menu is filled the way Android prepares it; exactly one item, with id 2 and an icon,
		// is expected.
		RoboMenu menu = new RoboMenu(a);
		a.onPrepareOptionsMenu(menu);
		assertEquals(1, menu.size());
		MenuItem item = menu.findItem(2);
		assertNotNull(item.getIcon());
		return item;
	}

	@Test
	public void quitterSurAccueilTermineLApplication()
	{
		Activity accueil = demarrer();
		shadowOf(accueil).clickMenuItem(optionQuitter(accueil).getItemId());
		ShadowLooper.idleMainLooper();
		assertTrue(accueil.isFinishing());
	}

	@Test
	public void quitterSurSectionFermeEtTermine()
	{
		Activity accueil = demarrer();
		cliquer(accueil, "IMG_SansNom6");
		Activity section = suivre(accueil);
		// optionQuitter is called only for its checks; the click then uses id 2 directly.
		optionQuitter(section);
		shadowOf(section).clickMenuItem(2);
		ShadowLooper.idleMainLooper();
		assertTrue(section.isFinishing());
		// Quitting from a section must end the home activity below it too.
		assertTrue(accueil.isFinishing());
	}

	/**
	 * Avec confirmation, la question est posée avant tout. L'attente de la réponse passe par la
	 * boucle de messages, qui s'arrête à une chaîne masquée : sans réponse, l'application reste.
	 */
	@Test
	public void quitterAvecConfirmationPoseLaQuestion()
	{
		Activity accueil = demarrer();
		try
		{
			// Any WDException from the call is ignored; the test only checks what was shown before
			// it.
			WDActionPredefinie.executeActionPredefinie(2, new WDObjet[] { new WDBooleen(true), new WDChaine("Quitter ?") });
		}
		catch (WDException e)
		{
		}
		// The question must be the message of the latest alert dialog.
		assertEquals("Quitter ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(accueil.isFinishing());
	}
}
