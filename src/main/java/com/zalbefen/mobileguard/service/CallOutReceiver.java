/*
 * Handles an outgoing-call broadcast by closing any floating attribution window already showing,
 * storing the call time and dialed number in shared static fields, and marking the number as
 * pending. When local lookup is enabled in the configuration and the SIM is ready, it starts the
 * floating window service with the number reduced to digits.
 */
package com.zalbefen.mobileguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.common.ConfigManager;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 广播接收者
public class CallOutReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (AttributionFloatingWindowService.isShowing) {
			Intent i = new Intent(context, AttributionFloatingWindowService.class);
			i.putExtra("operation", 101);
			context.startService(i);
		}

		SecurityApplication.cachedTime = Calendar.getInstance().getTimeInMillis();
		PhoneCallListener.currentNumber = getResultData();
		SecurityApplication.tipsEnabled = false;
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		PhoneCallListener.pendingCalls.put(getResultData(), false);
		if (ConfigManager.getConfiguration(context).isConfigPhoneLocalEnabled()
				&& telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
			// isReady is a one-shot flag: when set, this call clears it and shows no window, so
			// only the next call shows one.
			if (SecurityApplication.isReady) {
				SecurityApplication.isReady = false;
			} else {
				Intent i = new Intent(context, AttributionFloatingWindowService.class);
				String number = getResultData();
				// Non-digits are stripped and a leading plus is restored, so "+12 (34)-56" becomes
				// "+123456" and "034-56" becomes "03456".
				boolean hasPrefix = number.startsWith("+");
				Pattern p = Pattern.compile("[^0-9]");
				Matcher m = p.matcher(number);
				String result = m.replaceAll("");
				if (hasPrefix) {
					result = "+" + result;
				}
				i.putExtra("number", result);
				i.putExtra("flag_out_in", 1);

				context.startService(i);
			}
		}

	}

}
