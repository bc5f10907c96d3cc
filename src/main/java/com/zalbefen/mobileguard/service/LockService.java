/*
 * Measures per-app traffic while the device is on mobile data and records apps that used more than
 * 1 KB. A connectivity receiver loads the installed apps on the first mobile connection and
 * refreshes their traffic on later changes. A screen-on receiver starts EyesProtect and stops the
 * service. onDestroy then unregisters both receivers and, only if the service ran longer than five
 * minutes, saves the qualifying apps and shows a tip with their total.
 */
package com.zalbefen.mobileguard.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.zalbefen.mobileguard.EyesProtect;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.database.LockDal;
import com.zalbefen.mobileguard.entry.LockAppEntry;
import com.zalbefen.mobileguard.module.traffic.TrafficApp;

import java.util.ArrayList;
import java.util.List;

public class LockService extends Service {
	TrafficApp trafficApp;
	/**
	 * Empty at creation; filled from the installed apps on the first mobile connection, then
	 * refreshed by updateTraffic.
	 */
	List<LockAppEntry> lockedApps;// 断网应用程序
	NetworkUtils networkUtils;
	/**
	 * True while the last seen network was mobile; it is passed to updateTraffic and decides
	 * whether leaving mobile data triggers one more refresh.
	 */
	boolean filterApplied = false;// 是否由流量过滤
	private long startTime;
	private NetWorkChangeReceiver networkReceiver;
	private UnLockReceiver unlockReceiver;
	private LockDal lockDal;// 断网应用程序dal
	private List<LockAppEntry> trafficAppList; // 断网应用程序实体

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		networkUtils = NetworkUtils.getInstance(this);
		trafficApp = new TrafficApp(this);
		lockedApps = new ArrayList<LockAppEntry>();
		if (networkReceiver == null) {
			networkReceiver = new NetWorkChangeReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(networkReceiver, intentFilter);
		}
		if (unlockReceiver == null) {
			unlockReceiver = new UnLockReceiver();
			IntentFilter screenOnFilter = new IntentFilter();
			screenOnFilter.addAction(Intent.ACTION_SCREEN_ON);
			registerReceiver(unlockReceiver, screenOnFilter);
		}

		// Start of the five-minute threshold that onDestroy checks.
		startTime = System.currentTimeMillis();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
			networkReceiver = null;
		}
		if (unlockReceiver != null) {
			unregisterReceiver(unlockReceiver);
			unlockReceiver = null;
		}

		// 时间超过五分钟
		long time = System.currentTimeMillis() - startTime;
		if (time > 5 * 60 * 1000) {
			// 是否为移动网络连接,刷新过滤应用程序的流量
			if (networkUtils.getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
				lockedApps = trafficApp.updateTraffic(lockedApps, filterApplied);
			}
			PackageManager pm = getPackageManager();
			trafficAppList = new ArrayList<LockAppEntry>();
			long total = 0;
			// An entry counts only if it sent data and rx+tx exceeds 1024 bytes. For example, rx
			// 800 and tx 300 qualify (1100), while rx 2000 and tx 0 do not.
			for (LockAppEntry lockAppEntry : lockedApps) {
				if (lockAppEntry.tx > 0) {
					if (lockAppEntry.rx + lockAppEntry.tx > 1024) {// 流量超过1k
						total = total + lockAppEntry.rx + lockAppEntry.tx;
						trafficAppList.add(lockAppEntry);
					}
				}
			}
			// Each qualifying entry alone exceeds 1024, so this holds exactly when the list is
			// non-empty. The stored list is then cleared and replaced.
			if (total > 1024) {// 流量超过1k
				lockDal = LockDal.getInstance(LockService.this);
				lockDal.clear();
				lockDal.save(trafficAppList);
				SecurityApplication.showSuspectSmsTip(total,
						8);
			}
		}
	}

	private class NetWorkChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 过滤网络状态的应用程序
			if (networkUtils.getNetworkType() == ConnectivityManager.TYPE_MOBILE) {

				// An empty list means no mobile session has been seen yet, so the app list is
				// built instead of refreshed.
				if (lockedApps.size() == 0) {
					lockedApps = trafficApp.getInstalledApps();
				} else {// 刷新过滤应用程序的流量
					lockedApps = trafficApp.updateTraffic(lockedApps,
							filterApplied);
				}
				filterApplied = true;
			} else {// 非移动网络
				// Only a change away from mobile data refreshes traffic once more; further
				// non-mobile changes leave the list as it is.
				if (filterApplied) {
					lockedApps = trafficApp.updateTraffic(lockedApps,
							filterApplied);
				}
				filterApplied = false;
			}
		}

	}

	private class UnLockReceiver extends BroadcastReceiver {

		private EyesProtect eyesProtect;

		@Override
		public void onReceive(Context context, Intent intent) {
			eyesProtect = EyesProtect.getInstance(context);
			eyesProtect.start();
			// Stopping here runs onDestroy, which unregisters both receivers and records traffic.
			LockService.this.stopSelf();
		}
	}
}
