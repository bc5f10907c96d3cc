package com.zalbefen.mobileguard.ui.speed.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Wifi state, scan and join helper used by the wifi-control receivers.
 */
public class WifiAdmin {
	private WifiManager wifiManager;

	public WifiAdmin(Context context) {
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}

	public boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}

	public void scanNetworks() {
		wifiManager.startScan();
	}

	public List<ScanResult> getScanResults() {
		return wifiManager.getScanResults();
	}

	/**
	 * type 1: open network, 2: WEP, 3: WPA/WPA2 with a pre-shared key.
	 */
	public WifiConfiguration createConfiguration(String ssid, String password, int type) {
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = "\"" + ssid + "\"";
		if (type == 1) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else if (type == 2) {
			config.wepKeys[0] = "\"" + password + "\"";
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else {
			config.preSharedKey = "\"" + password + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		}
		return config;
	}

	public boolean connectNetwork(WifiConfiguration config) {
		int netId = wifiManager.addNetwork(config);
		return netId != -1 && wifiManager.enableNetwork(netId, true);
	}
}
