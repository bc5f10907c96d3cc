package com.zalbefen.mobileguard.module.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of flags keyed by name.
 */
public class BasePreferenceConfig {
	protected SharedPreferences prefs;

	protected BasePreferenceConfig(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean isChecked(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
