package com.zalbefen.mobileguard.ui.skyprotect;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The member's (VIP) flags, such as "isLoginSuccess", in the app's default preferences.
 */
public class VipPreferenceManager {

	private static VipPreferenceManager instance;
	private final Context context;
	private final SharedPreferences preferences;

	private VipPreferenceManager(Context context) {
		this.context = context.getApplicationContext();
		preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
	}

	public static VipPreferenceManager getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new VipPreferenceManager(context);
		}
		return instance;
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
