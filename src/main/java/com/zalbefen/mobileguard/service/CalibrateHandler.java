/*
 * Runs a traffic calibration when a message arrives. If the device is online, it starts a
 * RealtimeTask for the configured phone number, using the service as context; offline, the message
 * is dropped. onDateChanged sends it a message delayed by 60 seconds.
 */
package com.zalbefen.mobileguard.service;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.ui.traffic.RealtimeTask;
import com.zalbefen.mobileguard.util.LogUtil;

class CalibrateHandler extends Handler {
	final SecurityService service;

	CalibrateHandler(SecurityService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message message) {
		if (NetworkUtils.isNetworkConnected(this.service.getApplicationContext())) {
			LogUtil.e("1", "自动校准流量");
			new RealtimeTask(this.service, ConfigManager.getConfiguration(this.service.getApplicationContext()).getPhoneNumber()).execute(new Integer[] { Integer.valueOf(76) });
		}
		super.handleMessage(message);
	}
}
