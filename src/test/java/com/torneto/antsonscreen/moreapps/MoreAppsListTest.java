/*
 * Checks MoreAppsList.getMoreApps, which drops installed apps and appends a website entry, and
 * MarketLauncher.open, which prefers an app's main id, then its fallback id. Packages are faked in
 * Robolectric's package manager.
 */
package com.torneto.antsonscreen.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.torneto.antsonscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsListTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * A bare PackageInfo makes getPackageInfo succeed, so isInstalled reports true. It registers
	 * no launcher activity, so getLaunchIntentForPackage still finds nothing; the second test adds
	 * that separately.
	 */
	public static void install(Context context, String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	@Test
	public void moreAppsLeavesOutInstalledAppsAndEndsWithWebsite() {
		install(context, "com.just4funmobile.dogonscreen"); // APPS[0], main id
		install(context, "com.sam.xrayscanner"); // APPS[2], fallback id only

		AppInfo[] apps = MoreAppsList.getMoreApps(context);

		// Two of APPS are installed, and one website entry is appended.
		assertEquals(MoreAppsList.APPS.length - 2 + 1, apps.length);
		// APPS[1] moves to the front since APPS[0] is installed, and the next entry is APPS[3]
		// because APPS[2] is dropped through its fallback id alone.
		assertEquals("com.torneto.mouseonscreen", apps[0].packageName);
		assertEquals("com.sam.mouseonscreen", apps[0].fallbackPackageName);
		assertEquals("Mouse on Screen Scary Joke", apps[0].title);
		assertEquals(MoreAppsList.APPS[1].getIconId(context), apps[0].iconResId);
		assertEquals("com.just4funmobile.bunnyinphone", apps[1].packageName);
		for (int i = 0; i < apps.length - 1; i++) {
			assertNotEquals(0, apps[i].iconResId);
		}
		AppInfo website = apps[apps.length - 1];
		assertEquals(R.drawable.j4f_logo, website.iconResId);
		assertEquals(context.getString(R.string.moreApps_j4fapps_title), website.title);
		assertNull(website.packageName);
		assertNull(website.fallbackPackageName);
	}

	@Test
	public void openLaunchesTheAppUnderItsMainOrElseItsFallbackId() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The main id of one app and the fallback id of the other get a launcher activity, so each
		// open call below takes a different branch.
		for (String id : new String[] { "com.torneto.mouseonscreen", "com.sam.spiderinphone" }) {
			install(activity, id);
			ComponentName main = new ComponentName(id, id + ".Main");
			shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
		}

		MarketLauncher.getInstance(activity).open(activity, "com.torneto.mouseonscreen", "com.sam.mouseonscreen");
		assertEquals("com.torneto.mouseonscreen", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

		// com.torneto.spiderinphone has no launch intent, so the fallback id is used before the
		// store page is tried.
		MarketLauncher.getInstance(activity).open(activity, "com.torneto.spiderinphone", "com.sam.spiderinphone");
		assertEquals("com.sam.spiderinphone", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
	}
}
