/*
 * Settings screen with three checkboxes that mirror the virus configuration flags for install
 * monitoring, uninstall monitoring and periodic scans. onCreate loads the configuration and shows
 * its stored values. Each click toggles a box and writes the new state straight back, so no save
 * step exists. Leaving through the title-bar back button or the back key calls resumeScan on an
 * EScanManager built for this screen. onCreateDialog builds non-cancelable progress dialogs for
 * ids 1 and 2.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.virus.EScanManager;
import com.zalbefen.mobileguard.support.CheckBoxPreference;
import com.zalbefen.mobileguard.support.TitleBar;

import java.text.SimpleDateFormat;

public class ScanSettingActivity extends Activity implements View.OnClickListener {
	private TitleBar titleBar;
	private CheckBoxPreference installScanPref;
	private CheckBoxPreference uninstallScanPref;
	private CheckBoxPreference periodicScanPref;
	private ProgressDialog progressDialog;
	private EScanManager scanManager;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Loaded in onCreate and written on every checkbox click.
	 */
	ConfigManager.VirusConfiguration config;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		config = ConfigManager.getVirusConfiguration(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_setting_activity);
		scanManager = new EScanManager(this);
		
		installScanPref = (CheckBoxPreference) findViewById(R.id.install_scan);
		uninstallScanPref = (CheckBoxPreference) findViewById(R.id.uninstall_scan);
		periodicScanPref = (CheckBoxPreference) findViewById(R.id.periodic_scan);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setBackButton(null, this);
		installScanPref.setOnClickListener(this);
		periodicScanPref.setOnClickListener(this);
		uninstallScanPref.setOnClickListener(this);

		// Shows the stored state, so opening the screen changes nothing.
		periodicScanPref.setChecked(config.isVirusPeriodicScanEnabled());
		installScanPref.setChecked(config.isVirusMonitorEnabled());
		uninstallScanPref.setChecked(config.isVirusUninstallMonitorEnabled());
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.install_scan:
			// The box is toggled first, so isChecked already holds the new value that gets stored.
			// For example, an unchecked box becomes checked and true is saved.
			installScanPref.toggle();
			config.setVirusMonitorEnabled(installScanPref.isChecked());
			break;
		case R.id.uninstall_scan:
			uninstallScanPref.toggle();
			config.setVirusUninstallMonitorEnabled(uninstallScanPref.isChecked());
			break;
		case R.id.periodic_scan:
			periodicScanPref.toggle();
			config.setVirusPeriodicScanEnabled(periodicScanPref.isChecked());
			break;
		// The title bar's back button is routed here as well. It resumes the scan before closing,
		// as the back key does.
		case R.id.action_button:
			scanManager.resumeScan();
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {
		case 1:
			// Each call builds a new dialog and overwrites progressDialog. Ids 1 and 2 differ only
			// in their message.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getResources().getString(R.string.deleting_virus));
			progressDialog.setCancelable(false);
			return progressDialog;

		case 2:
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getResources().getString(R.string.add_to_trusted_list));
			progressDialog.setCancelable(false);
			return progressDialog;

		default:
			break;
		}

		// Any other id falls back to the default handling.
		return super.onCreateDialog(id);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means a held back key resumes only once.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			scanManager.resumeScan();
		}
		// The key still goes to the default handling, so back also closes the screen after the
		// resume.
		return super.onKeyDown(keyCode, event);
	}
	
}
