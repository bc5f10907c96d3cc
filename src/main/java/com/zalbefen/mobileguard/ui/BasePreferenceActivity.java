/*
 * Adds the time each screen spends in the foreground, from onResume to onStop, to the
 * custom_used_time counter in the default shared preferences.
 */
package com.zalbefen.mobileguard.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import java.util.Date;

public class BasePreferenceActivity extends PreferenceActivity {

	private Date resumeTime;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected void onResume() {
		resumeTime = new Date();
		super.onResume();
	}

	@Override
	protected void onStop() {
		try {
			long resumeTimeMills = resumeTime.getTime();

			// The elapsed milliseconds are truncated to whole seconds, so 90500 ms adds 90.
			int second = (int) (System.currentTimeMillis() - resumeTimeMills) / 1000;

			int allSecond = preferences.getInt("custom_used_time", 0);

			preferences.edit()
					.putInt("custom_used_time", allSecond + second).commit();

		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onStop();
	}
}
