package com.zalbefen.mobileguard.module.common;

import android.graphics.drawable.Drawable;

/**
 * An installed app or apk file: what the lists show of it.
 */
public class BaseAppEntry {
	public String label;
	public String packageName;
	public Drawable icon;
}
