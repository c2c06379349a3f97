/*
 * Checks AppPrefs against Robolectric's application context. One test reads every default, writes
 * each preference, reads it back and then checks the preferences file on disk; the other checks
 * how the tip counter wraps. Both rely on each test starting with no stored preferences.
 */
package com.torneto.antsonscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void defaultsThenWrittenValuesReadBack() throws Exception {
		// Defaults are read before anything is written: the rotation time starts at
		// Long.MIN_VALUE, the custom delay at 15, and every other number at 0.
		assertEquals(0, AppPrefs.getDelay(context));
		assertEquals(15, AppPrefs.getCustomDelay(context));
		assertFalse(AppPrefs.isRated(context));
		assertEquals(0, AppPrefs.getRatedTime(context));
		assertFalse(AppPrefs.isTransparentIcon(context));
		assertFalse(AppPrefs.isRunsAtLeastOnce(context));
		assertFalse(AppPrefs.isPressedStart(context));
		assertEquals(0, AppPrefs.getAntsSize(context));
		assertEquals(Long.MIN_VALUE, AppPrefs.getOtherGamesRotationTime(context));
		assertEquals(0, AppPrefs.getOtherGamesRotationIndex(context));
		assertTrue(AppPrefs.isFirstTimeAppRun(context));

		// Taken before the setters, so the two time stamps, which take no value, can be checked as
		// set at or after this moment.
		long before = System.currentTimeMillis();
		AppPrefs.setDelay(context, 3);
		AppPrefs.setCustomDelay(context, 42);
		AppPrefs.setRated(context);
		AppPrefs.setRatedTime(context);
		AppPrefs.setTransparentIcon(context, true);
		AppPrefs.setRunsAtLeastOnce(context);
		AppPrefs.setPressedStart(context, true);
		AppPrefs.setAntsSize(context, 2);
		AppPrefs.resetOtherGamesRotationTime(context);
		AppPrefs.setOtherGamesRotationIndex(context, 6);
		AppPrefs.clearFirstTimeAppRun(context);

		assertEquals(3, AppPrefs.getDelay(context));
		assertEquals(42, AppPrefs.getCustomDelay(context));
		assertTrue(AppPrefs.isRated(context));
		assertTrue(AppPrefs.getRatedTime(context) >= before);
		assertTrue(AppPrefs.isTransparentIcon(context));
		assertTrue(AppPrefs.isRunsAtLeastOnce(context));
		assertTrue(AppPrefs.isPressedStart(context));
		assertEquals(2, AppPrefs.getAntsSize(context));
		assertTrue(AppPrefs.getOtherGamesRotationTime(context) >= before);
		assertEquals(6, AppPrefs.getOtherGamesRotationIndex(context));
		assertFalse(AppPrefs.isFirstTimeAppRun(context));

		// commit() has written them to the file that a new process reads
		File file = new File(context.getDataDir(), "shared_prefs/antsonscreen.shared.name.xml");
		// The value is matched as it appears in the XML preferences file, key and value together,
		// so a wrong key name or an uncommitted value fails here.
		assertTrue(new String(Files.readAllBytes(file.toPath())).contains("\"antsonscreen.delay.custom\" value=\"42\""));
	}

	@Test
	public void nextTipWraps() {
		// A count of 1 gives 0 on each call and leaves the position at the start, so the count of
		// 3 then yields 0, 1 and 2, and wraps to 0 on its fourth call.
		assertEquals(0, AppPrefs.nextTip(context, 1));
		assertEquals(0, AppPrefs.nextTip(context, 1));
		assertEquals(0, AppPrefs.nextTip(context, 3));
		assertEquals(1, AppPrefs.nextTip(context, 3));
		assertEquals(2, AppPrefs.nextTip(context, 3));
		assertEquals(0, AppPrefs.nextTip(context, 3));
	}
}
