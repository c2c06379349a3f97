package com.torneto.antsonscreen.moreapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens an app of the panel: the app itself where it is installed, under its main or else its
 * fallback id, otherwise its store page.
 */
public class MarketLauncher {

	private static MarketLauncher instance;

	public static synchronized MarketLauncher getInstance(Context context) {
		if (instance == null) {
			instance = new MarketLauncher();
		}
		return instance;
	}

	/**
	 * False for an id that is not installed, and so for the "null" of MoreAppsList's lookups.
	 */
	public static boolean isInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void open(Activity activity, String packageName, String fallbackPackageName) {
		PackageManager pm = activity.getPackageManager();
		// null where the package is not installed
		Intent intent = pm.getLaunchIntentForPackage(packageName);
		if (intent == null) {
			intent = pm.getLaunchIntentForPackage(fallbackPackageName);
		}
		if (intent == null) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		}
		activity.startActivity(intent);
	}
}
