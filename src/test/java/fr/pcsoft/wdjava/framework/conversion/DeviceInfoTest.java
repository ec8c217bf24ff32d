/*
 * Runs against Robolectric's shadow external storage and file system statistics. It checks how
 * DeviceInfo reports free space and the SDK level, and how FileLocationUtils and FileUtils handle
 * paths.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	@Test
	public void stockageExterneEtSdk() throws Exception {
		Path racine = Files.createTempDirectory("CarteSD").toRealPath();
		ShadowEnvironment.setExternalStorageDirectory(racine);
		// The shadow holds 100 blocks in all, 30 free and 20 available. Option 4 must report the
		// total and option 0 the available count, each multiplied by the shadow block size.
		ShadowStatFs.registerStats(racine.toFile(), 100, 30, 20);
		assertEquals(100L * ShadowStatFs.BLOCK_SIZE, DeviceInfo.getAvailableSpace(4));
		assertEquals(20L * ShadowStatFs.BLOCK_SIZE, DeviceInfo.getAvailableSpace(0));
		assertTrue(FileLocationUtils.isUnderRoot(new File(racine.toFile(), "Photo.JPG")));
		assertFalse(FileLocationUtils.isUnderRoot(new File("/data/Photo.jpg")));
		assertEquals(Build.VERSION.SDK_INT, DeviceInfo.getSdkVersion());
	}

	@Test
	public void cheminsDeFichiers() {
		assertEquals(".pdf", FileUtils.extractPathPart("/sdcard/doc/Rapport.v2.pdf", 8));
		assertEquals("Rapport.v2.pdf", FileUtils.getFileNamePart("res\\Rapport.v2.pdf", 12));
		// Backslashes become slashes, the doubled separator collapses to one, and the trailing
		// separator is dropped.
		assertEquals("/data/db", FileUtils.normalizePath("\\data//db/"));
		assertEquals(new File("/sdcard/a b.pdf"), FileUtils.toFile("file:///sdcard/a%20b.pdf"));
	}
}
