/*
 * Checks how WDErreurManager and WDException reach the user. Errors in a field's code end in an
 * alert dialog, nested p-code contexts get the error rethrown, and a focus request from a runtime
 * thread is carried to the main thread. setUp installs a Robolectric activity in ActivityHolder
 * before each test so that dialogs can be shown.
 */
package fr.pcsoft.wdjava.framework.exception;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fendenex.appli_andro_planete.wdgen.GWDPAppli_Andro_Planete;

import android.app.Activity;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIHTML;
import fr.pcsoft.wdjava.framework.conversion.BlockingOperationTest.ThreadWD;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.lang.reflect.InvocationTargetException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WDErreurManagerTest {

	@Before
	public void setUp() {
		ActivityHolder.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		// le projet de l'application est celui du runtime
		assertSame(GWDPAppli_Andro_Planete.ms_Project, WDProjet.getInstance());
	}

	@Test
	public void erreurDUnClicMontreeALUtilisateur() {
		// HTMLNavigue sur un libellé : ce n'est pas un champ HTML
		new WDLibelle() {
			// htmlNavigue on a label fails inside appelPCode. The test requires that failure to
			// surface as a showing dialog rather than escape the call.
			protected void executerPCode(int pcode) { WDAPIHTML.htmlNavigue(this, 3); }
		}.appelPCode(18);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void erreurRelanceeSiImbriqueeSinonDeballeeEtMontree() {
		WDContexte c = WDAppelContexte.getContexte();
		c.initPCode(18, null);
		c.initPCode(18, null);
		WDException e = new WDException("x");
		// With two contexts open, the error is rethrown as the same instance. After one finPCode,
		// an InvocationTargetException wrapping it is unwrapped and shown instead of thrown.
		assertSame(e, assertThrows(WDException.class, () -> WDErreurManager.handleThrowable(e)));
		c.finPCode();
		WDErreurManager.handleThrowable(new InvocationTargetException(e));
		c.finPCode();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void chaqueErreurGardeSonMessageEtSaCauseNeMontreRien() {
		WDException premiere = new WDException("premiere");
		new WDException("seconde");
		assertNull(premiere.getCause());
		// Constructing an exception must show nothing. Only afficher opens a dialog, and it
		// carries that exception's own message.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		premiere.afficher();
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message.contains("premiere"));
		assertFalse(message.contains("seconde"));
	}

	@Test
	public void focusDemandeDuThreadDuRuntimePrisSurLeThreadPrincipal() throws Exception {
		final Thread[] fil = new Thread[1];
		final WDLibelle champ = new WDLibelle() {
			public void prendreFocus() { fil[0] = Thread.currentThread(); }
		};
		Thread t = new ThreadWD(() -> WDErreurManager.handleThrowable(new FocusError(champ)));
		t.start();
		// The thread is joined before idling, so the focus task is already posted to the main
		// looper when idleMainLooper runs it.
		t.join();
		ShadowLooper.idleMainLooper();
		assertSame(Thread.currentThread(), fil[0]);
	}
}
