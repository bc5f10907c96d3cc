package com.zalbefen.mobileguard.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;

import java.util.Timer;

/**
 * Started by SecurityApplication on every start. While the traffic monitor is on, it logs today's
 * mobile usage once an hour with TrafficLogTask; with the monitor off it stops itself.
 */
public class TrafficService extends Service {

	private Timer timer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!TrafficConfigManager.getInstance().getTrafficServiceStatus()) {
			stopSelf();
			return START_NOT_STICKY;
		}
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TrafficLogTask(), 60 * 60 * 1000L, 60 * 60 * 1000L);
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}
}
