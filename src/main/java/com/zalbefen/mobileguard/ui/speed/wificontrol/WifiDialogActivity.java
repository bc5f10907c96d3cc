package com.zalbefen.mobileguard.ui.speed.wificontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.speed.util.WifiAdmin;

/**
 * Opened by ScanBroadcastReceive when the "Mobile_2.4GHz" network is in range: offers to join it.
 */
public class WifiDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this)
				.setMessage(R.string.wifi_dialog_join_message)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						WifiAdmin wifiAdmin = new WifiAdmin(WifiDialogActivity.this);
						wifiAdmin.connectNetwork(wifiAdmin.createConfiguration("Mobile_2.4GHz", "WIFI_PASSWORD_PLACEHOLDER", 3));
						finish();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				})
				.show();
	}
}
