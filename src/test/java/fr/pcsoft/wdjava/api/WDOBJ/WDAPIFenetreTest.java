/*
 * Calls window and toast functions the way a field's click code would. The thread's context is
 * bound to a field of the home window with initPCode, and the functions then act on that window's
 * activity. Toasts are read back through ShadowToast.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import static com.fendenex.appli_andro_planete.AppliTest.demarrer;
import static com.fendenex.appli_andro_planete.AppliTest.fenetre;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Fonctions Fenêtre et Toast appelées pendant le traitement de clic d'un champ.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIFenetreTest
{
	@After
	public void terminer()
	{
		WDProjet.getInstance().terminerApplication();
	}

	@Test
	public void orientationDeLaFenetreEnCours()
	{
		// With no window open yet, fenOrientation returns -1.
		assertEquals(-1, WDAPIFenetre.fenOrientation().getInt());
		Activity accueil = demarrer();
		WDContexte contexte = WDAppelContexte.getContexte();
		// The context is thread-local, so this binding only affects calls made from the test
		// thread.
		contexte.initPCode(18, fenetre(accueil).getChamp("IMG_SansNom2"));
		try
		{
			// The setter returns the orientation requested after the change, read back from the
			// activity.
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, WDAPIFenetre.fenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).getInt());
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, WDAPIFenetre.fenOrientation().getInt());
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, accueil.getRequestedOrientation());
		}
		finally
		{
			// This runs in finally so the context is unbound even when an assertion fails.
			contexte.finPCode();
		}
	}

	@Test
	public void toastAffiche()
	{
		demarrer();
		// Without a duration or position, the toast is short and at the bottom, centred
		// horizontally.
		WDAPIToast.toastAffiche("Bonjour");
		assertEquals("Bonjour", ShadowToast.getTextOfLatestToast());
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, toast.getGravity());
		// Duration 1 gives LENGTH_LONG and position 0 gives TOP, following ToastAfficheur's
		// mapping.
		WDAPIToast.toastAffiche("Haut", 1, 0);
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
	}
}
