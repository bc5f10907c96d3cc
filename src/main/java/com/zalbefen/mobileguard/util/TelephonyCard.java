package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM slots: whether there is a second one and whether each holds a ready SIM.
 */
public class TelephonyCard {

	private static TelephonyCard instance;
	private final Context context;
	private final TelephonyManager telephony;

	private TelephonyCard(Context context) {
		this.context = context.getApplicationContext();
		telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static TelephonyCard getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new TelephonyCard(context);
		}
		return instance;
	}

	public boolean hasSecondDeviceId() {
		return telephony.getPhoneCount() > 1;
	}

	public boolean isSimReady() {
		return telephony.getSimState(0) == TelephonyManager.SIM_STATE_READY;
	}

	public boolean isSecondSimReady() {
		return hasSecondDeviceId() && telephony.getSimState(1) == TelephonyManager.SIM_STATE_READY;
	}
}
