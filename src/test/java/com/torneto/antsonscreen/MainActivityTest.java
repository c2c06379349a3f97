/*
 * Drives MainActivity through Robolectric and checks its four-view panel: the apps shown in each
 * view, how a due rotation moves and wraps the start index, how installed apps drop out, and what
 * a click opens.
 */
package com.torneto.antsonscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torneto.antsonscreen.moreapps.AppInfo;
import com.torneto.antsonscreen.moreapps.AppItem;
import com.torneto.antsonscreen.moreapps.MoreAppsList;
import com.torneto.antsonscreen.moreapps.MoreAppsListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Same ids and order as MainActivity passes to MoreAppsList.init, so VIEWS[i] holds the i-th
	 * shown app.
	 */
	private static final int[] VIEWS = { R.id.app_1, R.id.app_2, R.id.app_3, R.id.app_4 };

	private final Context context = RuntimeEnvironment.getApplication();

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void assertPanel(MainActivity activity, AppItem... shown) {
		for (int i = 0; i < VIEWS.length; i++) {
			ImageView view = activity.findViewById(VIEWS[i]);
			if (i < shown.length) {
				assertEquals(View.VISIBLE, view.getVisibility());
				assertEquals(shown[i].getIconId(activity), shadowOf(view.getDrawable()).getCreatedFromResId());
			} else {
				assertEquals(View.INVISIBLE, view.getVisibility());
			}
		}
	}

	private void rotationDue(int index) {
		AppPrefs.setOtherGamesRotationIndex(context, index);
		// Writes the rotation time straight to the preferences, three minutes (180000 ms) back,
		// under AppPrefs's file and key names, since resetOtherGamesRotationTime stores only the
		// current time.
		context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit()
				.putLong("antsonscreen.othergamesrotationtime", System.currentTimeMillis() - 180000).commit();
	}

	@Test
	public void launcherShowsTheFirstFourApps() {
		MainActivity activity = start();
		AppItem[] apps = MoreAppsList.APPS;
		assertPanel(activity, apps[0], apps[1], apps[2], apps[3]);
	}

	@Test
	public void panelRotatesWrapsAndSkipsInstalledApps() {
		AppItem[] apps = MoreAppsList.APPS;
		rotationDue(0);
		assertPanel(start(), apps[3], apps[4], apps[5], apps[6]);
		assertEquals(3, AppPrefs.getOtherGamesRotationIndex(context));

		// From index 18 the advance runs past the end of the list, and the stored index comes back
		// to 0.
		rotationDue(18);
		assertPanel(start(), apps[0], apps[1], apps[2], apps[3]);
		assertEquals(0, AppPrefs.getOtherGamesRotationIndex(context));

		// Read before any install, so more[i] lines up with APPS[i]; installing from index 2 on
		// leaves only the first two apps for the panel.
		AppInfo[] more = MoreAppsList.getMoreApps(context);
		for (int i = 2; i < apps.length; i++) {
			MoreAppsListTest.install(context, more[i].packageName);
		}
		assertPanel(start(), apps[0], apps[1]);

		// A view id missing from the layout still takes its app.
		MainActivity activity = start();
		// The first id has no view in this layout, so APPS[0] goes to it, app_1 shows APPS[1] and
		// app_2 stays hidden.
		MoreAppsList.init(activity, new int[] { android.R.id.empty, R.id.app_1, R.id.app_2 });
		MoreAppsList.showRotatingApps(activity);
		assertPanel(activity, apps[1]);
	}

	@Test
	public void clickOpensTheStorePage() {
		MainActivity activity = start();
		// app_1 holds APPS[0], which is not installed here, so the launcher falls through to the
		// store page.
		activity.findViewById(R.id.app_1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.just4funmobile.dogonscreen", intent.getDataString());
	}
}
