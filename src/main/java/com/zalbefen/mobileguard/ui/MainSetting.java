package com.zalbefen.mobileguard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.callrecorder.CallRecordSetting;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.support.TitleBar;

/**
 * The main settings (opened from the home tab with request code 10, and from the "me" tab). Each switch is
 * saved under its ConfigManager key in "SecurityConfig", where Configuration reads it, but the
 * call recorder's, which is the recorder's own CallRecordSetting. "Exit"
 * stops the guard services and returns RESULT_OK, on which a caller that asked for the result closes too.
 */
public class MainSetting extends BasePreferenceActivity implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

	private TitleBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("SecurityConfig");
		addPreferencesFromResource(R.xml.phonemanagerconfig);
		setContentView(R.layout.activity_main_set);
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle(getString(R.string.main_setting_title));
		titleBar.setLeftButton(null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findPreference("exit").setOnPreferenceClickListener(this);
		// the recorder's own setting (CallRecordSetting) is the one value of this switch
		((CheckBoxPreference) findPreference("call_recorder_enabled")).setChecked(CallRecordSetting.isRecordEnabled());
		findPreference("call_recorder_enabled").setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		CallRecordSetting.setRecordEnabled((Boolean) newValue);
		return true;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if ("exit".equals(preference.getKey())) {
			startService(new Intent("com.zalbefen.mobileguard.ACTION_EXIT").setClass(this, GuardService.class));
			startService(new Intent("com.zalbefen.mobileguard.ACTION_EXIT").setClass(this, SecurityService.class));
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return false;
	}
}
