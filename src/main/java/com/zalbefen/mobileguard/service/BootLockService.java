/*
 * Compares the SIM subscriber id with the one AntitheftManager saved. On a mismatch it shows the
 * anti-theft overlay when that feature is enabled, and texts the sim_lock message to the number
 * from getPin. A missing subscriber id is checked again after 30 s and then after 20 s, and a
 * missing id on the second check also locks. The SMS is sent only once the network type is known,
 * with one 20 s wait before giving up, and a failed send goes back through the same check. The
 * service stops itself on a matching SIM, a successful send or when it gives up.
 */
package com.zalbefen.mobileguard.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;

/**
 * 开机锁屏服务
 */
public class BootLockService extends Service {
	private AntitheftManager antitheftManager;
	SystemManager systemManager;
	String currentSim;
	String savedSim;
	private SmsManager smsManager;

	/**
	 * Each flag allows one extra wait: retried for an unreadable subscriber id, retriedAgain for
	 * an unknown network type.
	 */
	boolean retried = false;
	boolean retriedAgain = false;

	/**
	 * Custom action that ties the send PendingIntent to sentReceiver.
	 */
	private String sentSmsAction = "SENT_SMS_ACTION";

	Handler simHandler = new Handler() {

		// The message number is ignored; every message runs the same check.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			currentSim = systemManager.getSubscriberId();

			if (currentSim != null && !currentSim.equals(savedSim)) {
				lockScreen();
			} else if (currentSim == null) {
				if (retried) {
					lockScreen();
				} else {
					retried = true;
					simHandler.sendEmptyMessageDelayed(0, 20000);
				}
			} else {
				stopSelf();
			}
		};
	};

	Handler smsResultHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			int networkType = systemManager.getNetworkType();

			if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
				if (!retriedAgain) {
					retriedAgain = true;
					smsResultHandler.sendEmptyMessageDelayed(1, 20000);
				} else {
					stopSelf();
				}
			} else {
				sendLockSms();
			}
		};
	};

	/**
	 * Receives the send result. Any code other than RESULT_OK schedules another network check and
	 * send after 20 s.
	 */
	private BroadcastReceiver sentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			switch (getResultCode()) {
			case Activity.RESULT_OK:
				LogUtil.error("1", "短信发送成功");
				stopSelf();
				break;
			default:
				LogUtil.error("1", "短信发送失败");
				smsResultHandler.sendEmptyMessageDelayed(0, 20000);
				break;
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		LogUtil.error("1", "开机锁屏 服务开启");
		antitheftManager = AntitheftManager.getInstance(this);
		systemManager = SystemManager.getInstance(this);
		savedSim = antitheftManager.getSafeNumber();
		smsManager = SmsManager.getDefault();

		currentSim = systemManager.getSubscriberId();

		if (currentSim == null) {
			simHandler.sendEmptyMessageDelayed(0, 30000);
		} else if (!currentSim.equals(savedSim)) {
			lockScreen();
		} else {
			stopSelf();
		}

		super.onCreate();
	}

	final void lockScreen() {
		LogUtil.error("1", "锁屏 并且发送短信");
		if (antitheftManager.isEnabled()) {
			SecurityApplication.showAntitheftOverlay();
		}
		smsResultHandler.sendEmptyMessageDelayed(0, 15000);
	}

	final void sendLockSms() {
		Intent intent = new Intent(sentSmsAction);
		// Request code 0 and no flags mean later sends reuse the same PendingIntent for this
		// action.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
		smsManager.sendTextMessage(antitheftManager.getPin(),
				null,
				getResources().getString(R.string.sim_lock),
				pi,
				null);
		registerReceiver(sentReceiver, new IntentFilter(sentSmsAction));
	}

	@Override
	public void onDestroy() {
		LogUtil.error("1", "开机锁屏 服务关闭");
		try {
			// unregisterReceiver throws IllegalArgumentException when the receiver was never
			// registered, for example when the SIM matched, so the exception is swallowed.
			if (sentReceiver != null) {
				unregisterReceiver(sentReceiver);
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}
