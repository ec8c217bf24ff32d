/*
 * Checks that a procedure class is found by name and called through WDCallback, and that
 * WDParametre and ObjectFactory build the expected WD objects. Procs is a procedure collection
 * with one static method that takes and returns WDObjet values. Objet is the smallest wrappable WD
 * object, handed to a custom allocator.
 */
package fr.pcsoft.wdjava.framework.indirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fendenex.appli_andro_planete.wdgen.GWDPAppli_Andro_Planete;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.poo.ClassFinder;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.framework.poo.WrappableObject;
import fr.pcsoft.wdjava.framework.projet.WDCollProc;
import fr.pcsoft.wdjava.framework.projet.WDParametre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDCallbackTest {

	public static class Procs extends WDCollProc {
		public static WDObjet fWD_somme(WDObjet a, WDObjet b) { return new WDEntier(a.getInt() + b.getInt()); }
	}

	static class Objet extends WDObjet implements WrappableObject {}

	@Test
	public void procedureDuProjetTrouveeEtExecutee() throws Exception {
		// le projet de l'application est celui du runtime
		assertSame(GWDPAppli_Andro_Planete.ms_Project, WDProjet.getInstance());
		Class c = ClassFinder.findClass(Procs.class.getName());
		assertTrue(WDCollProc.class.isAssignableFrom(c));
		// The method is looked up with two WDObjet parameters, matching fWD_somme's signature
		// exactly; 2 + 3 gives 5.
		WDCallback cb = new WDCallback("somme", c.getMethod("fWD_somme", WDObjet.class, WDObjet.class));
		// le paramètre en trop est ignoré
		Object r = cb.executerProcedureCallback(new WDObjet[] { new WDEntier(2), new WDEntier(3), new WDEntier(9) }, true);
		assertEquals(5, ((WDObjet) r).getInt());
	}

	@Test
	public void parametresEtInstancesCreesParLaFabrique() {
		// With these arguments, traiterParametre converts the string parameter to an integer
		// object rather than keeping it as a string.
		WDObjet p = WDParametre.traiterParametre(new WDChaine("12"), 1, true, 4);
		assertTrue(p instanceof WDEntier);
		assertEquals(12, p.getInt());
		assertTrue(ObjectFactory.createObjet(37) instanceof WDInstanceDynamique);
		final Objet o = new Objet();
		// The allocator is not dynamic and returns the prepared instance. createObjet must
		// therefore wrap that very object in a WDInstance, and checkType must hand it back for
		// Objet.
		WDObjet i = ObjectFactory.createObjet(111, new IWDAllocateur() {
			public boolean isDynamique() { return false; }
			public Class getClasseWD() { return Objet.class; }
			public WDObjet creerInstance() { return o; }
		});
		assertTrue(i instanceof WDInstance);
		assertSame(o, i.checkType(Objet.class));
	}
}
