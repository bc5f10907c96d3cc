/*
 * Calls removeNotification on the service when the ACTION_EXIT broadcast arrives, which stops the
 * timer and drops the foreground notification. The service registers it in onCreate and
 * unregisters it in onDestroy.
 */
package com.zalbefen.mobileguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExitReceiver extends BroadcastReceiver {
	final SecurityService service;

	ExitReceiver(SecurityService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.zalbefen.mobileguard.ACTION_EXIT".equals(intent.getAction()))
			this.service.removeNotification();
	}
}
