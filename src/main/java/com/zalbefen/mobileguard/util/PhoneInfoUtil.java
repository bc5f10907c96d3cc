package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's radio type and its SIM's operator.
 */
public class PhoneInfoUtil {

	/** Told the CPU load, 0 to 1. */
	public interface CPUScaleListener {
		void onCpuScale(float scale);
	}

	/** TelephonyManager.PHONE_TYPE_...: 1 GSM, 2 CDMA. */
	public static int getPhoneType(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
	}

	/**
	 * The SIM's operator: 0 China Mobile, 1 China Unicom, 2 China Telecom; -1 without a SIM
	 * operator, -2 for any other.
	 */
	public static int getSimOperatorIndex(Context context) {
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if (operator == null || operator.length() == 0) {
			return -1;
		}
		if (operator.equals("46000") || operator.equals("46002") || operator.equals("46004")
				|| operator.equals("46007") || operator.equals("46008")) {
			return 0;
		}
		if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
			return 1;
		}
		if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
			return 2;
		}
		return -2;
	}

	public static int getOperatorType(Context context) {
		return getSimOperatorIndex(context);
	}
}
