/*
 * Runs on each Wi-Fi scan broadcast and decides whether the device should keep scanning. When
 * Wi-Fi is on but not connected, it scans, joins the visible SSIDs into one string and looks for
 * "Mobile_2.4GHz". If that SSID is found, it opens WifiDialogActivity in a new task. The outcome
 * goes into retryNeeded and the static AlarmManagerService.wifiScanScheduled flag, which are set
 * together. These flags are true when no match was found and false once the device is connected or
 * the dialog has been shown.
 */
package com.zalbefen.mobileguard.ui.speed.wificontrol.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.util.Log;
import android.widget.Toast;

import com.zalbefen.mobileguard.ui.speed.service.AlarmManagerService;
import com.zalbefen.mobileguard.ui.speed.util.WifiAdmin;
import com.zalbefen.mobileguard.ui.speed.wificontrol.WifiDialogActivity;

import java.util.List;

public class ScanBroadcastReceive extends BroadcastReceiver {

	private Context context;
	private final String scanStateKey = "scanwifistate";
	WifiAdmin wifiAdmin;
	private StringBuffer resultBuffer = new StringBuffer();
	private List<ScanResult> scanResults;
	private ScanResult scanResult;
	int receiveCount = 0;

	/**
	 * Needs wifiAdmin, which onReceive creates. Each SSID is followed by three spaces, so "A" and
	 * "B" give "A   B   ". When the scan results are null, it returns "".
	 */
	public String collectScanResults() {
		if (resultBuffer != null) {
			resultBuffer = new StringBuffer();
		}
		String result = "";
		// 开始扫描网络
		wifiAdmin.scanNetworks();
		scanResults = wifiAdmin.getScanResults();
		if (scanResults != null) {
			for (int i = 0; i < scanResults.size(); i++) {
				scanResult = scanResults.get(i);
				resultBuffer.append(scanResult.SSID + "   ");
			}
			result = resultBuffer.toString();
			Log.d("zhangsan", "result" + result);
		}
		return result;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("zhangsan", "接收wifi扫描");
		this.context = context;
		wifiAdmin = new WifiAdmin(context);
		// When Wi-Fi is off or already connected, the method only shows a toast and leaves both
		// flags unchanged.
		if (wifiAdmin.isWifiEnabled()) {
			// 如果wifi没连接
			if (!wifiAdmin.isWifiConnected(context)) {
				// 如果wifi已经开启的话
				if (wifiAdmin.isWifiEnabled()) {
					// Both flags start as true, so another scan stays requested unless a later
					// branch clears them.
					retryNeeded = true;
					AlarmManagerService.wifiScanScheduled = true;
				} else {
					Toast.makeText(this.context, "请开启wifi", Toast.LENGTH_SHORT).show();
				}

				String result = collectScanResults();
				// 如果连接上wifi
				if (wifiAdmin.isWifiConnected(this.context)) {
					retryNeeded = false;
					AlarmManagerService.wifiScanScheduled = false;
					Log.d("zhangsan", "已经连接wifi" + retryNeeded);
				} else if (result.contains("Mobile_2.4GHz")) {
					// 如果包含
					// 刨除已经连接wifi的情况。
					Log.d("zhangsan", "result包含Mobile_2.4GHz---");
					Intent wifiDialog = new Intent(this.context, WifiDialogActivity.class);
					// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
					// Activity.
					wifiDialog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.context.startActivity(wifiDialog);
					retryNeeded = false;
					AlarmManagerService.wifiScanScheduled = false;
					Log.d("zhangsan", "boo---->" + retryNeeded);
				} else {
					retryNeeded = true;
					AlarmManagerService.wifiScanScheduled = true;
					Log.d("zhangsan", "没有扫描到相符的wifi");
				}
				// This holds the broadcast for 10000 ms, off the main thread.
				final PendingResult pending = goAsync();
				new Thread() {
					@Override
					public void run() {
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// The broadcast only completes when finish is called, even if the sleep is
						// interrupted.
						pending.finish();
					}
				}.start();
			} else {
				// 已经链接wifi
				Toast.makeText(context, "已经链接wifi", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(context, "请开启wifi", Toast.LENGTH_SHORT).show();
		}

		if (!retryNeeded) {
		}
		// The post-increment logs the count before it goes up, so the first call prints 0.
		Log.d("zhangsan", "count" + (receiveCount++));
	}

	boolean retryNeeded = false;

}
