/*
 * Shows SecurityApplication's special tip with code 9 on any broadcast, without looking at the
 * action or the extras.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.SecurityApplication;

public class EyesAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        SecurityApplication.showSpecialTip(9);
	}

}
