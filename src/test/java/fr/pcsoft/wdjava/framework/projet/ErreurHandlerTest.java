/*
 * Checks how WDErreurManager.notifyNonFatal treats a non-fatal error, depending on the automatic
 * handling mode set on a WDContexte. Depending on the mode, the error is only recorded, rethrown
 * with a chosen return value, rethrown as recorded, or shown and then turned into a FocusError.
 * The activity is installed first so that the last mode's dialog can be shown, and initPCode opens
 * the context in which the errors are reported.
 */
package fr.pcsoft.wdjava.framework.projet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.FocusError;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ErreurHandlerTest {

	@Test
	public void traitementsDesErreursNonFatales() {
		ActivityHolder.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		WDContexte c = new WDContexte();
		c.initPCode(18, null);
		// sans traitement : l'erreur est seulement notée
		WDErreurManager.notifyNonFatal(c, "a");
		// Without a mode the call returns normally, and the error stays readable through
		// getDerniereErreurNonFatale.
		assertEquals("a", c.getDerniereErreurNonFatale().getMessage());
		// mode 5 : l'erreur remonte avec la valeur de retour donnée
		c.activerGestionAutoErreurNonFatale(5, new WDEntier(7));
		WDErreurNonFatale e = assertThrows(WDErreurNonFatale.class, () -> WDErreurManager.notifyNonFatal(c, "b"));
		assertEquals(7, e.getValeurRetour().getInt());
		// mode 0 : l'erreur remonte telle quelle
		c.activerGestionAutoErreurNonFatale(0, null);
		e = assertThrows(WDErreurNonFatale.class, () -> WDErreurManager.notifyNonFatal(c, "c"));
		// The thrown error is the very object recorded as the last one.
		assertSame(c.getDerniereErreurNonFatale(), e);
		// mode 3 : message affiché puis retour au champ
		c.activerGestionAutoErreurNonFatale(3, null);
		assertThrows(FocusError.class, () -> WDErreurManager.notifyNonFatal(c, "d"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
