// Stand-in for Google's analytics client (com.google.android.gms:play-services-analytics), which no
// registry here serves. It only makes trackers from a configuration resource and sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics(context);
		}
		return instance;
	}

	/**
	 * Makes a tracker from the given XML configuration resource; a missing resource throws
	 * Resources.NotFoundException.
	 */
	public Tracker newTracker(int configResId) {
		context.getResources().getXml(configResId).close();
		return new Tracker();
	}
}
