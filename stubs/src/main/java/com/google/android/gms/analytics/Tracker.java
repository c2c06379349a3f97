// Stand-in for Google's analytics client (com.google.android.gms:play-services-analytics): the tracker
// that GoogleAnalytics.newTracker returns. The app calls none of its members, so it has none.
package com.google.android.gms.analytics;

public class Tracker {
}
