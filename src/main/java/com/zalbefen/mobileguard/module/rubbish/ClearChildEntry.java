/*
 * One row of the rubbish list; type marks its source: 1 process, 2 cache, 3 APK, 4 file.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.graphics.drawable.Drawable;

public class ClearChildEntry {
	public String name;
	public long size;
	public String path;
	public int kind;
	public String packageName;
	public Drawable icon;
	public int type;
	public Boolean selected = false;
	public Boolean enabled = true;
}
