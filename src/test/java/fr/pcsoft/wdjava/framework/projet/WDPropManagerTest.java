/*
 * Checks that build-type project properties can be read once an activity is registered: a known
 * key yields its stored text, an unknown key an empty string.
 */
package fr.pcsoft.wdjava.framework.projet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDPropManager.PropType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDPropManagerTest {

	@Test
	public void proprietesDeGenerationLuesDansBuildInfo() {
		// Registers a fully set-up Robolectric activity before any property lookup.
		ActivityHolder.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		assertEquals("1.0.0.0", ProjetProprietes.getValeurString(PropType.BUILD, "version"));
		// A missing key yields an empty string, not null or an exception.
		assertEquals("", ProjetProprietes.getValeurString(PropType.BUILD, "absente"));
	}
}
