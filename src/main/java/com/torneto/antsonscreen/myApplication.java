/*
 * Application subclass that preloads AsyncTask at startup and lazily hands out one shared
 * analytics Tracker built from an XML config.
 */
package com.torneto.antsonscreen;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class myApplication extends Application {

	@Override
	public void onCreate() {

		// Loads and initializes AsyncTask on the thread running onCreate, before super.onCreate;
		// any failure is ignored.
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
			// ignored
		}

		super.onCreate();
	}
	
	private Tracker tracker;

	/**
	 * Gets the default {@link Tracker} for this {@link Application}.
	 * @return tracker
	 */
	synchronized public Tracker getTracker() {
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			tracker = analytics.newTracker(R.xml.global_tracker); 
		}
		return tracker;
	}
}
