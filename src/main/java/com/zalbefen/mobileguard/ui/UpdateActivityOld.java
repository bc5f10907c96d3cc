/*
 * A preference screen whose "update_manual" entry starts CheckUpdateTask and shows a waiting
 * progress dialog. The same check runs on resume when the launching intent's action is
 * "autoupdate". Static flags expose downloading, auto-update and destroyed state without an
 * instance. The static helpers let outside code close the dialog, so they need onCreate to have
 * created it first.
 */
package com.zalbefen.mobileguard.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;

public class UpdateActivityOld extends BasePreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
		Preference.OnPreferenceClickListener {
	/**
	 * onCreate and onDestroy both reset this flag to false. While it is true, manual clicks show a
	 * toast instead of starting another check.
	 */
	public static boolean isDownloading;
	public static boolean isAutoUpdate = false;
	public static boolean isDestroyed = false;
	private SharedPreferences preferences;
	private Preference manualUpdatePref;
	private ProgressDialog progressDialog;
	private TitleBar titleBar;

	/**
	 * Shows the message as a short toast and closes the progress dialog; the activity must already
	 * have run onCreate.
	 */
	public static void showMessageAndDismiss(UpdateActivityOld activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		activity.progressDialog.dismiss();
	}

	public static void dismissProgress(UpdateActivityOld activity, String message) {
		activity.progressDialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.update_pref);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferences.registerOnSharedPreferenceChangeListener(this);
		setContentView(R.layout.activity_preference);
		isDownloading = false;
		isDestroyed = false;

		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle(getString(R.string.weshine_update_os));
		titleBar.setMode(true);

		manualUpdatePref = findPreference("update_manual");
		manualUpdatePref.setOnPreferenceClickListener(this);

		progressDialog = new ProgressDialog(this);
	}

	@Override
	protected void onDestroy() {
		isDownloading = false;
		// isDestroyed lets code holding this activity tell that it has gone away.
		isDestroyed = true;
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// The check task is started before the dialog is shown, and the dialog stays up until one
		// of the static helpers dismisses it.
		if (preference.getKey().equals("update_manual")) {
			if (!isDownloading) {
				new CheckUpdateTask(this).execute("");
				progressDialog.setMessage(getString(R.string.virusf_update_waiting));
				progressDialog.show();
			} else {
				Toast.makeText(this, "已启动下载，请等待下载...", Toast.LENGTH_SHORT).show();
			}
		}

		// Returning false leaves the click unconsumed, so the default preference handling still
		// runs.
		return false;
	}

	@Override
	protected void onResume() {
		try {
			// This runs on every resume, not only the first, as long as the launching intent's
			// action is "autoupdate". Any other action clears isAutoUpdate.
			if ("autoupdate".equals(this.getIntent().getAction())) {
				isAutoUpdate = true;
				new CheckUpdateTask(this).execute("");
				progressDialog.setMessage(getString(R.string.virusf_update_waiting));
				progressDialog.show();
			} else {
				isAutoUpdate = false;
			}
		} catch (Exception e) {

		}
		super.onResume();
	}
}
