/*
 * Checks that the manifest makes myApplication the application class and that getTracker hands
 * back one Tracker.
 */
package com.torneto.antsonscreen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void manifestApplicationGivesOneTracker() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof myApplication);
		myApplication app = (myApplication) RuntimeEnvironment.getApplication();
		Tracker tracker = app.getTracker();
		assertNotNull(tracker);
		// Two calls give the same object, so the tracker is kept rather than built anew on each
		// call.
		assertSame(tracker, app.getTracker());
	}
}
