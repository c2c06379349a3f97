/*
 * Stores and reads the app's settings and counters in one private SharedPreferences file, each
 * under its own key, through static getters and setters. Every setter writes through an editor
 * with commit, so the value is saved before the method returns. Each getter supplies a default
 * when its key was never written, so callers work on a fresh install. The rotation time and index
 * are read and written together by the more-apps rotation in showRotatingApps. nextTip both reads
 * and advances a stored counter in one call.
 */
package com.torneto.antsonscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class AppPrefs {

	public static final void setDelay(Context context, int id) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putInt("antsonscreen.delay", id);
		shpedit.commit();
	}
	
	/**
	 * Returns 0 when setDelay has never stored a value; otherwise it returns whatever int setDelay
	 * was given.
	 */
	public static final int getDelay(Context context) {
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getInt("antsonscreen.delay", 0);
	}
	
	public static final void setCustomDelay(Context context, int sec) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putInt("antsonscreen.delay.custom", sec);
		shpedit.commit();
	}
	
	public static final int getCustomDelay(Context context) {
		// Defaults to 15 when setCustomDelay was never called.
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getInt("antsonscreen.delay.custom", 15);
	}
	
	
	public static final void setRated(Context context) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putBoolean("antsonscreen.rated", true);
		shpedit.commit();
	}
	
	public static final boolean isRated(Context context) {
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getBoolean("antsonscreen.rated", false);
	}
	
	public static final void setRatedTime(Context context) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		// Stores the wall-clock time of this call in milliseconds; getRatedTime returns 0 until
		// this has run once.
		shpedit.putLong("antsonscreen.rated.time", System.currentTimeMillis());
		shpedit.commit();
	}
	
	public static final long getRatedTime(Context context) {
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getLong("antsonscreen.rated.time", 0);
	}
	
	
	public static final void setTransparentIcon(Context context, boolean val) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putBoolean("antsonscreen.transparent.icon", val);
		shpedit.commit();
	}
	
	public static final boolean isTransparentIcon(Context context) {
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getBoolean("antsonscreen.transparent.icon", false);
	}
	
	/**
	 * Only ever writes true; no method in this class sets the flag back to false.
	 */
	public static final void setRunsAtLeastOnce(Context context) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putBoolean("antsonscreen.runs.at.least.once", true);
		shpedit.commit();
	}
	
	public static final boolean isRunsAtLeastOnce(Context context) {
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getBoolean("antsonscreen.runs.at.least.once", false);
	}
	
	public static final void setPressedStart(Context context, boolean val) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putBoolean("antsonscreen.pressed_start", val);
		shpedit.commit();
	}
	
	public static final boolean isPressedStart(Context context) {
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getBoolean("antsonscreen.pressed_start", false);
	}
	
	/**
	 * Returns the stored counter and saves the next one, which wraps to 0 once it would reach
	 * tipsLength. With tipsLength 3, successive calls return 0, 1, 2, 0. When tipsLength is 1 or
	 * less, the saved value is always 0.
	 */
	public static final int nextTip(Context context, int tipsLength) {
		SharedPreferences shpPrefs = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE);

		int val = shpPrefs.getInt("antsonscreen.tip.counter", 0);

		// prepare next val
		int next = val + 1;
		if (next > tipsLength - 1) {
			next = 0;
		}
		
		Editor shpedit = shpPrefs.edit();
		shpedit.putInt("antsonscreen.tip.counter", next);
		shpedit.commit();
		
		// Returns the value read before the increment, so the first call on a fresh install yields
		// 0.
		return val;
	}
	
	
	public static final int getAntsSize(Context context) {
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getInt("antsonscreen.antssize", 0);
	}
	
	public static final void setAntsSize(Context context, int index) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putInt("antsonscreen.antssize", index);
		shpedit.commit();
	}
	
	public static final long getOtherGamesRotationTime(Context context) {
		// Long.MIN_VALUE marks a time that was never stored; showRotatingApps tests for it to
		// start the rotation clock.
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getLong("antsonscreen.othergamesrotationtime", Long.MIN_VALUE);
	}
	
	public static final void resetOtherGamesRotationTime(Context context) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		// Restarts the rotation clock at the current time in milliseconds.
		shpedit.putLong("antsonscreen.othergamesrotationtime", System.currentTimeMillis());
		shpedit.commit();
	}
	
	public static final int getOtherGamesRotationIndex(Context context) {
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getInt("antsonscreen.othergamesrotationindex", 0);
	}
	
	public static final void setOtherGamesRotationIndex(Context context, int index) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putInt("antsonscreen.othergamesrotationindex", index);
		shpedit.commit();
	}
	
	public static final void clearFirstTimeAppRun(Context context) {
		Editor shpedit = context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).edit();
		shpedit.putBoolean("antsonscreen.firstTimeAppRun", false);
		shpedit.commit();
	}
	
	public static final boolean isFirstTimeAppRun(Context context) {
		// Reads true until clearFirstTimeAppRun has written false.
		return context.getSharedPreferences("antsonscreen.shared.name", Context.MODE_PRIVATE).getBoolean("antsonscreen.firstTimeAppRun", true);
	}
	
}
