package com.zalbefen.mobileguard.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept by key in a named preferences file.
 */
public class DataKeeper {
	private final SharedPreferences prefs;

	public DataKeeper(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
}
