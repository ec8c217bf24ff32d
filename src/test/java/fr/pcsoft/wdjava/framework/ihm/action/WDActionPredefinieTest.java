/*
 * Drives WDActionPredefinie.executeActionPredefinie by numeric code inside a p-code context opened
 * on a field of the current window. Each test then checks the visible effect on the activity, its
 * window attributes, the focus, files, the log or dialogs. Tests start from demarrer, or reach a
 * second activity through section, which clicks IMG_SansNom3 and follows the activity it starts.
 * terminer ends the application after every test.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

import static com.fendenex.appli_andro_planete.AppliTest.cliquer;
import static com.fendenex.appli_andro_planete.AppliTest.demarrer;
import static com.fendenex.appli_andro_planete.AppliTest.fenetre;
import static com.fendenex.appli_andro_planete.AppliTest.suivre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.fendenex.appli_andro_planete.wdgen.GWDFFEN_Breves;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.focus.NavigationFocus;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * Les actions prédéfinies, exécutées comme par le code de clic d'un champ de la fenêtre.
 */
@RunWith(RobolectricTestRunner.class)
public class WDActionPredefinieTest
{
	@After
	public void terminer()
	{
		WDProjet.getInstance().terminerApplication();
	}

	/**
	 * Exécute l'action pendant le traitement de clic d'un champ de la fenêtre de l'activité.
	 */
	static boolean action(Activity a, int code, WDObjet... parametres)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		// The context is tied to the field IMG_SansNom2 of the given window, which is looked up
		// again on each call.
		contexte.initPCode(18, fenetre(a).getChamp("IMG_SansNom2"));
		try
		{
			return WDActionPredefinie.executeActionPredefinie(code, parametres);
		}
		finally
		{
			// finally closes the context and drains the main looper even when the action throws.
			// This way the unknown-code test leaves no context open, and any posted UI work has
			// run before the assertions.
			contexte.finPCode();
			ShadowLooper.idleMainLooper();
		}
	}

	static Activity section()
	{
		Activity accueil = demarrer();
		cliquer(accueil, "IMG_SansNom3");
		return suivre(accueil);
	}

	@Test
	public void fermerEtFermerAvecValeur()
	{
		Activity s = section();
		// Code 36 with a value returns true, and the window must then report itself closed while
		// its activity is finishing.
		assertTrue(action(s, 36, new WDChaine("ok")));
		assertTrue(s.isFinishing());
		assertFalse(fenetre(s).estOuverte());
	}

	@Test
	public void ouvrirParNomEtCodeDeClic()
	{
		Activity accueil = demarrer();
		action(accueil, 3, new WDChaine("fen_breves"));
		assertEquals(GWDFFEN_Breves.WDActiviteFenetre.class.getName(), shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());
		// Code 15, given the field IMG_SansNom3, starts the same window as opening fen_breves by
		// name.
		action(accueil, 15, fenetre(accueil).getChamp("IMG_SansNom3"));
		assertEquals(GWDFFEN_Breves.WDActiviteFenetre.class.getName(), shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void maximiserRestaurerBasculer()
	{
		Activity s = section();
		action(s, 8);
		assertEquals(320, s.getWindow().getAttributes().width);
		action(s, 6);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, s.getWindow().getAttributes().width);
		// la fenêtre générée se dit toujours maximisée : basculer la restaure
		action(s, 35);
		assertEquals(320, s.getWindow().getAttributes().width);
	}

	@Test
	public void captureEcran()
	{
		Activity accueil = demarrer();
		action(accueil, 27);
		// Code 27 writes a non-empty PNG named after the window into the activity's files
		// directory.
		assertTrue(new File(accueil.getFilesDir(), "FEN_Accueil.png").length() > 0);
	}

	/**
	 * L'icône Accueil a le focus à l'affichage : copier prend son image, coller la donne à l'icône
	 * Actualiser une fois qu'elle a le focus ; RAZ rend à chaque champ sa valeur initiale.
	 */
	@Test
	public void copierCollerRazDansLeChampQuiALeFocus()
	{
		Activity s = section();
		WDAbstractChamp accueil = fenetre(s).getChamp("IMG_SansNom1");
		WDAbstractChamp actualiser = fenetre(s).getChamp("IMG_SansNom2");
		assertTrue(accueil.getCompPrincipal().isFocused());
		action(s, 9);
		actualiser.prendreFocus();
		action(s, 11);
		assertEquals(accueil.getString(), actualiser.getString());
		// Code 31 must put back the Actualiser icon's initial image, whose path ends in
		// ico_refresh.png.
		action(s, 31);
		assertTrue(actualiser.getString().endsWith("ico_refresh.png"));
	}

	@Test
	public void navigationAuClavierSuitLOrdreDesChamps()
	{
		Activity s = section();
		action(s, 29);
		assertTrue(fenetre(s).getChamp("IMG_SansNom2").getCompPrincipal().isFocused());
		// After code 29 the focus is on IMG_SansNom2. focusPrevious must step back to
		// IMG_SansNom1, so the order follows the window's fields.
		assertTrue(NavigationFocus.getInstance().focusPrevious());
		assertTrue(fenetre(s).getChamp("IMG_SansNom1").getCompPrincipal().isFocused());
	}

	@Test
	public void journalEtMessage()
	{
		Activity s = section();
		action(s, 21, new WDChaine("trace de test"));
		boolean trouve = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			trouve |= item.msg.contains("trace de test");
		assertTrue(trouve);
		action(s, 33, new WDChaine("Bonjour"));
		// Code 33 shows its argument as the dialog message.
		assertEquals("Bonjour", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void codesSansEffetParcoursEtCodeInconnu()
	{
		Activity accueil = demarrer();
		assertTrue(action(accueil, 0));
		assertFalse(action(accueil, 28));
		assertTrue(action(accueil, 34));
		// aucun fichier n'est parcouru par les fenêtres
		assertFalse(action(accueil, 16));
		try
		{
			// Code 99 must throw a WDException; fail() flags the case where it returns instead.
			action(accueil, 99);
			fail();
		}
		catch (WDException e)
		{
		}
		// None of these codes may close the home activity.
		assertFalse(accueil.isFinishing());
	}
}
