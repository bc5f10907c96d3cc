/*
 * Reacts only to the ACTION_UPDATE_VIRUS_DATABASE broadcast by starting AlarmService; any other
 * action is ignored.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.service.AlarmService;

/**
 * 定时发送自启动
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if ("com.zalbefen.mobileguard.ACTION_UPDATE_VIRUS_DATABASE".equals(intent.getAction())) {
			context.startService(new Intent(context, AlarmService.class));
		}

	}

}
