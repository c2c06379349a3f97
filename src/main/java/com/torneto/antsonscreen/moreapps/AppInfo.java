/*
 * Plain holder for one listed app's icon resource, texts, and main and fallback package names, all
 * set by the constructor and public for direct reading.
 */
package com.torneto.antsonscreen.moreapps;

public class AppInfo {

	public int iconResId;
	public String title;
	public String description;
	public String packageName;
	public String fallbackPackageName;

	public AppInfo(int iconResId, String title, String description, String packageId, String fallbackPackageId) {
		this.packageName = packageId;
		this.fallbackPackageName = fallbackPackageId;
		this.iconResId = iconResId;
		this.title = title;
		this.description = description;
	}

}
