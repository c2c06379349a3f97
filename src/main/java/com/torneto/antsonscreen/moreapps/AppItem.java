/*
 * Holds one app's icon index and mutable display state, and resolves the index to the drawable
 * named apps_ plus the number, such as apps_207.
 */
package com.torneto.antsonscreen.moreapps;

import android.content.Context;

public class AppItem {

		int iconIndex;
		int viewId;
		boolean hidden;

		public AppItem(int iconIndex) {
			this.iconIndex = iconIndex;
		}

		public int getIconId(Context context) {
			return context.getResources().getIdentifier("apps_" + iconIndex, "drawable", context.getPackageName());
		}

	}
