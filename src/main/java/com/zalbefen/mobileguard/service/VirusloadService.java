package com.zalbefen.mobileguard.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalbefen.mobileguard.util.DataInitUtils;
import com.zalbefen.mobileguard.util.IInitDataListener;
import com.zalbefen.mobileguard.util.LogUtil;

/**
 * Started by SplashActivity on first use: loads the virus database, the number-region database
 * and the app's own database in the background (DataInitUtils), then stops itself.
 */
public class VirusloadService extends Service implements IInitDataListener {

	private boolean loading;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!loading) {
			loading = true;
			DataInitUtils dataInitUtils = DataInitUtils.getInstance(getApplicationContext());
			dataInitUtils.setListener(this);
			dataInitUtils.startInit();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onInitFinished() {
		LogUtil.e("VirusloadService", "init finished");
		stopSelf();
	}

	@Override
	public void onInitFailed(String msg) {
		LogUtil.e("VirusloadService", msg);
	}
}
