/*
 * Builds a list of other apps and fills a row of image views with a rotating subset of them. Each
 * APPS entry carries a numeric index. The four switch lookups turn that index into a package name,
 * a fallback package name, a title and a description, and AppItem turns it into a drawable.
 * countUninstalled sets each entry's hidden flag by checking both package names, and getMoreApps
 * and showRotatingApps both call it before reading those flags. The rotation start and its time
 * live in AppPrefs, so the shown subset survives restarts. init must supply the view ids and the
 * launcher before showRotatingApps runs.
 */
package com.torneto.antsonscreen.moreapps;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torneto.antsonscreen.AppPrefs;
import com.torneto.antsonscreen.R;

import java.util.ArrayList;

public class MoreAppsList {

	/**
	 * The array order sets the rotation order, and each number is an icon index, not a position.
	 * Every index needs a case in all four lookups, or its texts come back as "null". The entries
	 * are shared and changed in place: hidden and viewId are overwritten on each pass.
	 */
	public static final AppItem[] APPS = new AppItem[] {
		new AppItem(207) // dog on screen
		,new AppItem(0) // Mouse on Screen
		,new AppItem(2) // X-Ray
		,new AppItem(200) // Bunny in phone
		,new AppItem(4) // Spider in Phone
		,new AppItem(6) // Fire on screen
		,new AppItem(1) // Snake on screen
		,new AppItem(5) // Mega Zoom
		,new AppItem(7) // Gecko in Phone
		,new AppItem(8) // Virtual Cola
		,new AppItem(9) // Simple Voice Changer
		,new AppItem(10) // bug in phone
		,new AppItem(11) // lizard in phone
		,new AppItem(12) // butterfly in phone
		,new AppItem(13) // earthworm in phone
		,new AppItem(14) // frog walking on screen
		,new AppItem(15) // ladybug in phone
		,new AppItem(16) // snail in phone
		,new AppItem(17) // fly in phone
	};

	/**
	 * An unknown iconIndex yields the literal string "null", not a null reference.
	 */
	static final private String getPackageName(int iconIndex) {
		String s = "null";

		switch (iconIndex) {
		case 200:
			s = "com.just4funmobile.bunnyinphone";
			break;
			
		case 207:
			s = "com.just4funmobile.dogonscreen";
			break;
			
		// Mouse on Screen
		case 0:
			s = "com.torneto.mouseonscreen"; 
			break;
			
		// XRay
		case 2:
			s = "com.torneto.xrayscanner"; 
			break;
			
		// Spider in phone
		case 4:
			s = "com.torneto.spiderinphone"; 
			break;
			
		// Fire on screen
		case 6:
			s = "com.torneto.firephonescreen"; 
			break;
			
		// Snake on screen
		case 1:
			s = "com.torneto.snakeonscreen"; 
			break;
			
		// Mega Zoom
		case 5:
			s = "com.usefullapps.megazoomcamera"; 
			break;
			
		// Gecko in Phone
		case 7:
			s = "com.jut4fun.geckoinphone"; 
			break;
			
		case 8:
			s = "com.torneto.virtualcola";
			break;
		
		case 9:
			s = "com.torneto.simplevoicechanger";
			break;
			
		case 10:
			s = "com.torneto.buginphone";
			break;
			
			
		case 11:
			s = "com.torneto.lizardinphone";
			break;
			
		case 12:
			s = "com.torneto.butterflyinphone";
			break;
			
		case 13:
			s = "com.torneto.earthworminphone";
			break;
			
		case 14:
			s = "com.torneto.frogwalkingonscreen";
			break;
			
		case 15:
			s = "com.torneto.ladybuginphone";
			break;
			
			
		case 16:
			s = "com.torneto.snailinphone";
			break;
			
		case 17:
			s = "com.torneto.flyinphone";
			break;
		}

		return s;
	}

	// fallback package ids
	static final private String getFallbackPackageName(int iconIndex) {
		// Uses the same keys as getPackageName. For indexes 200, 207, 1, 7 and 12 to 16 the
		// fallback equals the main id, so the second install check in countUninstalled only adds
		// coverage for the others.
		String s = "null";

		switch (iconIndex) {
		case 200:
			s = "com.just4funmobile.bunnyinphone";
			break;
			
		case 207:
			s = "com.just4funmobile.dogonscreen";
			break;
			
		// Mouse on Screen
		case 0:
			s = "com.sam.mouseonscreen"; 
			break;
			
		// XRay
		case 2:
			s = "com.sam.xrayscanner"; 
			break;
			
		// Spider in phone
		case 4:
			s = "com.sam.spiderinphone"; 
			break;
			
		// Fire on screen
		case 6:
			s = "com.sam.firephonescreen"; 
			break;
			
		// Snake on screen
		case 1:
			s = "com.torneto.snakeonscreen"; 
			break;
			
		// Mega Zoom
		case 5:
			s = "com.sam.megazoomcamera"; 
			break;
			
		// Gecko in Phone
		case 7:
			s = "com.jut4fun.geckoinphone"; 
			break;
			
		case 8:
			s = "com.sam.virtualcola";
			break;
			
		case 9:
			s = "com.sam.simplevoicechanger";
			break;
			
			
		case 10:
			s = "com.sam.buginphone";
			break;
			
			
		case 11:
			s = "com.sam.lizardinphone";
			break;
			
		case 12:
			s = "com.torneto.butterflyinphone";
			break;
			
		case 13:
			s = "com.torneto.earthworminphone";
			break;
			
		case 14:
			s = "com.torneto.frogwalkingonscreen";
			break;
			
		case 15:
			s = "com.torneto.ladybuginphone";
			break;
			
			
		case 16:
			s = "com.torneto.snailinphone";
			break;
			
		case 17:
			s = "com.sam.flyinphone";
			break;
		}

		
		return s;
	}

	/**
	 * An unknown index gives "null", which getMoreApps would pass on as the title.
	 */
	static final private String getTitle(int iconIndex) {
		String s = "null";

		switch (iconIndex) {
		case 200:
			s = "Bunny in Phone cute joke";
			break;
			
		case 207:
			s = "Dog on screen: Woof woof joke";
			break;
			
		// mouse on screen
		case 0:
			s = "Mouse on Screen Scary Joke";
			break;
			
		// xray
		case 2:
			s = "XRay Body Scanner Simulator";
			break;
			

		// Spider in phone
		case 4:
			s = "Spider in phone funny joke";
			break;
			
		// Fire on screen
		case 6:
			s = "Fire Phone Screen effect";
			break;
			
		// Snake on screen
		case 1:
			s = "Snake On Screen Hissing Joke";
			break;
			
		// Mega Zoom
		case 5:
			s = "Mega Zoom Camera";
			break;
			
		// Gecko in Phone
		case 7:
			s = "Gecko in Phone scary joke";
			break;
			
		case 8:
			s = "Virtual Cola drinking";
			break;
			
		case 9:
			s = "Easy Voice Changer";
			break;
			
			
		case 10:
			s = "Bug in Phone funny joke";
			break;
			
			
		case 11:
			s = "Lizard in phone funny joke";
			break;
			
		case 12:
			s = "Butterfly in Phone lovely joke";
			break;
			
		case 13:
			s = "Earthworm in phone slimy joke";
			break;
			
		case 14:
			s = "Frog walking on screen joke";
			break;
			
		case 15:
			s = "Ladybug in Phone Funny joke";
			break;
			
			
		case 16:
			s = "Snail in Phone best joke";
			break;
			
		case 17:
			s = "Fly in phone funny joke";
			break;
		}

		
		return s;
	}

	static final private String getDescription(int iconIndex) {
		String s = "null";

		switch (iconIndex) {
		case 200:
			s = "A bunny is hopping on the screen of your phone. Realistic animation.";
			break;
			
		case 207:
			s = "Add a virtual doggie to your phone.";
			break;
			
		// mouse on screen
		case 0:
			s = "Realistic effect of mouse on the screen. Scare all of your friends!";
			break;
			
		// xray
		case 2:
			s = "Turn your phone into an X-ray machine simulator.";
			break;
			

		// Spider in phone
		case 4:
			s = "Frightful spider walking on the screen of your phone!";
			break;
			
		// Fire on screen
		case 6:
			s = "Fire simulator on the screen of your phone.";
			break;
			
		// Snake on screen
		case 1:
			s = "A snake is crawling on the screen of your phone.";
			break;
			
		// Mega Zoom
		case 5:
			s = "Take a photo even with x50 zoom. Download to check you zoom level.";
			break;
			
		// Gecko in Phone
		case 7:
			s = "Gecko is walking on the screen of your phone.";
			break;
			
		case 8:
			s = "Drink a virtual Cola using your mobile phone or a tablet";
			break;
			
		case 9:
			s = "Change your voice into voice of child, alien, robot or cyborg.";
			break;
			
			
		case 10:
			s = "Throw animated bugs on the screen of your mate's phone.";
			break;
			
			
		case 11:
			s = "Crawling lizard on the screen of your phone.";
			break;
			
		case 12:
			s = "A butterfly is flying on the screen of your phone.";
			break;
			
		case 13:
			s = "Slithery earthworm on the screen of your phone or tablet";
			break;
			
		case 14:
			s = "A green frog walks on the screen of your phone";
			break;
			
		case 15:
			s = "Ladybug walking on the screen of your phone - cool effect!";
			break;
			
			
		case 16:
			s = "A snail is crawling on the screen of your phone.";
			break;
			
		case 17:
			s = "Flies walking on the screen of your phone or tablet.";
			break;
		}

		
		return s;
	}

	/**
	 * Shared static state. init must run before showRotatingApps, because viewIds and launcher are
	 * used there.
	 */
	static ArrayList<AppItem> shownApps;
	/**
	 * Resource ids of the image views to fill, in display order. Its length sets how many apps
	 * show at once and how far each rotation moves.
	 */
	static int[] viewIds;
	/**
	 * Set by init; the click handlers read it at tap time.
	 */
	static MarketLauncher launcher;
	
	/**
	 * Must run before showRotatingApps. The ids array is kept by reference, not copied.
	 */
	public static void init(Context ctx, int[] ids) {
		viewIds = ids;
		launcher = MarketLauncher.getInstance(ctx);
	}
	
	/**
	 * Returns one AppInfo for each app found under neither package id, in APPS order, plus a final
	 * entry built from string resources with null package names. With 3 such apps the array has 4
	 * slots: slots 0 to 2 hold the apps and slot 3 holds the closing entry.
	 */
	public static AppInfo[] getMoreApps(Context context) {

		// count uninstalled apps
		int uninstalled = countUninstalled(context);

		// The extra slot is for the closing entry. countUninstalled has just refreshed every
		// hidden flag, so the loop below finds exactly uninstalled visible items.
		AppInfo[] moreApps = new AppInfo[uninstalled + 1];
		int index = 0;
		for (int i = 0; i < APPS.length; i++) {
			AppItem ai = APPS[i];
			if (!ai.hidden) {
				moreApps[index] = new AppInfo(context.getResources().getIdentifier("apps_" + ai.iconIndex, "drawable", context.getPackageName()), getTitle(ai.iconIndex), getDescription(ai.iconIndex), getPackageName(ai.iconIndex), getFallbackPackageName(ai.iconIndex));
				++index;
				if (index > moreApps.length - 1) break;
			}
		}
		// apps website entry
		moreApps[uninstalled] = new AppInfo(R.drawable.j4f_logo, context.getResources().getString(R.string.moreApps_j4fapps_title), context.getResources().getString(R.string.moreApps_j4fapps_desc), null, null);

		return moreApps;
	}

	private static int countUninstalled(Context context) {
		int uninstalled = 0;
		for (int i = 0; i < APPS.length; i++) {
			// An app counts as installed, and so is hidden, if its main id or its fallback id is
			// present. The fallback is checked only when the main id is not found.
			APPS[i].hidden = MarketLauncher.isInstalled(getPackageName(APPS[i].iconIndex), context);
			// not installed under the main id, try the fallback id
			if (!APPS[i].hidden) APPS[i].hidden = MarketLauncher.isInstalled(getFallbackPackageName(APPS[i].iconIndex), context);

			if (!APPS[i].hidden) ++uninstalled;
		}
		return uninstalled;
	}
	
	/**
	 * Shows up to viewIds.length visible apps, starting at the stored rotation index and wrapping
	 * through APPS. Each shown view is wired to call launcher.open with both package ids.
	 */
	public static void showRotatingApps(final Activity activity) {
		// last rotation time
		long rtime = AppPrefs.getOtherGamesRotationTime(activity);
		// reset rotation time if no time set
		if (rtime == Long.MIN_VALUE) {
			// On first use the clock starts now, so no rotation happens in this call.
			rtime = System.currentTimeMillis();
			AppPrefs.resetOtherGamesRotationTime(activity);
		}
		
		int index = AppPrefs.getOtherGamesRotationIndex(activity);
		// rotate after two minutes
		if (System.currentTimeMillis() - rtime > 120000) {
			// Steps forward by one fewer than the number of views, so when no entries are hidden,
			// the last app of the old set shows first in the new one. Past the end the index
			// restarts at 0 rather than wrapping. With 4 views and 19 apps, index 0 becomes 3,
			// then 6, and so on up to 18; the next step gives 21, which becomes 0.
			index += viewIds.length-1;
			if (index > APPS.length-1) {
				index = 0;
			}

			AppPrefs.setOtherGamesRotationIndex(activity, index);
			AppPrefs.resetOtherGamesRotationTime(activity);
		}

		// Refreshes the hidden flags that the loop below reads.
		countUninstalled(activity);
		
		shownApps = new ArrayList<AppItem>();
		// Every slot starts invisible, so slots left without an app stay blank.
		for (int i = 0; i < viewIds.length; i++) {
			ImageView iv = activity.findViewById(viewIds[i]);
			if (iv != null) iv.setVisibility(View.INVISIBLE);
		}
		int cnt=0;
		int ind = index;
		// Takes at most APPS.length steps, so each entry is tried once and the walk ends even when
		// fewer than viewIds.length apps are visible.
		for (int i = 0; i < APPS.length; i++) {
			if (cnt < viewIds.length) {
				if (ind > APPS.length - 1) {
					ind = 0;
				}
				
				final AppItem ai = APPS[ind];
				if (!ai.hidden) {
					ImageView iv = activity.findViewById(viewIds[cnt]);
					if (iv != null) {
						shownApps.add(ai);
						
						iv.setImageResource(ai.getIconId(activity));
						iv.setVisibility(View.VISIBLE);
						iv.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// ai is captured separately for each view, so each tap opens its
								// own app.
								launcher.open(activity, getPackageName(ai.iconIndex), getFallbackPackageName(ai.iconIndex));
							}
						});
						ai.viewId = viewIds[cnt];
					}
					// cnt advances for every visible app even when its view is absent, so that
					// slot stays empty.
					++cnt;
				}
				++ind;
			}
		}
	}
	
}
