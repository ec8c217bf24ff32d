/*
 * Checks FileOpener.open against a bare Robolectric activity registered in ActivityHolder before
 * each test. A URL is opened through an intent carrying it, while a missing file or an intent that
 * no application handles both end in MessageException.
 */
package fr.pcsoft.wdandroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.exception.MessageException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {
	private Activity activite;

	@Before
	public void setUp() {
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityHolder.setActivity(activite);
	}

	@Test
	public void ouvreUneUriAvecUnIntent() throws Exception {
		FileOpener.open("https://example.org/doc");
		assertEquals(Uri.parse("https://example.org/doc"), shadowOf(activite).getNextStartedActivity().getData());
	}

	@Test
	public void fichierAbsentOuAucuneApplication() {
		// The file is never created, so the path points to nothing.
		String absent = activite.getFilesDir() + "/absent.pdf";
		assertThrows(MessageException.class, () -> FileOpener.open(absent));
		// From here on startActivity fails when no activity resolves the intent, so the same URL
		// that worked above must now throw.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertThrows(MessageException.class, () -> FileOpener.open("https://example.org/doc"));
	}
}
