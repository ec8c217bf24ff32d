/*
 * Checks that MemoryRetryTask runs doRun once more after an OutOfMemoryError, and reports a
 * WDException when that retry fails too.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.fendenex.appli_andro_planete.wdgen.GWDPAppli_Andro_Planete;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryRetryTaskTest {

	@Test
	public void memoireLibereeUneFoisPuisErreur() {
		// A one-element array lets the anonymous subclass count its calls. A count of 2 means the
		// first call failed and the single retry succeeded.
		int[] essais = { 0 };
		new MemoryRetryTask() {
			protected void doRun() { if (essais[0]++ == 0) throw new OutOfMemoryError(); }
		}.runWithRetry();
		assertEquals(2, essais[0]);
		// le projet de l'application est celui du runtime
		assertSame(GWDPAppli_Andro_Planete.ms_Project, WDProjet.getInstance());
		assertThrows(WDException.class, () -> new MemoryRetryTask() {
			protected void doRun() { throw new OutOfMemoryError(); }
		}.runWithRetry());
	}
}
