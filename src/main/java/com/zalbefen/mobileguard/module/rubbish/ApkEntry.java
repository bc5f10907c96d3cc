/*
 * Adds package, icon, version, looping and flag fields to UseEntry; FileOPerator.onApkFound copies
 * its name, size, icon and path into list rows.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.graphics.drawable.Drawable;

public class ApkEntry extends UseEntry{
	String packageName;
	Drawable icon;
	String versionName;
	boolean looping;
	int flagCount;
	@Override
	public String toString() {
		return "AppEntry [packagename=" + packageName + ", appImage=" + icon
				+ ", virsionName=" + versionName + ", loop=" + looping
				+ ", FlagNum=" + flagCount + "]";
	}
	 
}
