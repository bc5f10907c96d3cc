/*
 * Gives string read and write access to the app's default SharedPreferences through a lazily
 * created instance. The preferences and editor are static and reset by every constructor call, and
 * getInstance builds its instance from the first context it is given. saveValue writes with
 * commit, which finishes writing before it returns, and getValue returns the default when the key
 * is absent.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.LinkedList;
import java.util.List;

public class PrivacyPreferenceManager {
	private static PrivacyPreferenceManager instance = null;

	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;

	public static String phoneNumberKey = "phonelistener_number";

	public List<Activity> activities = new LinkedList<Activity>();

	public PrivacyPreferenceManager(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();
	}

	public static PrivacyPreferenceManager getInstance(Context context) {
		if (instance == null) {
			instance = new PrivacyPreferenceManager(context);
		}
		return instance;
	}
	public void saveValue(String key, String value) {
		if (editor != null) {
			editor = preferences.edit();
		}
		editor.putString(key, value);
		editor.commit();
	}
	public String getValue(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
}
