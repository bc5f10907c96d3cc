/*
 * Takes message 0 from TimerTick once a minute. When the notification setting is on, it posts the
 * stored notification in the foreground again and then rebuilds it with the shared today's usage;
 * other message codes are ignored.
 */
package com.zalbefen.mobileguard.service;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;

class TimerHandler extends Handler {
	final SecurityService service;

	TimerHandler(SecurityService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 0:
				if (ConfigManager.getConfiguration(this.service.getApplicationContext()).isConfigNotificationEnabled()) {
					this.service.startForeground(100, SecurityService.notification);
					service.updateNotification(NetworkInfoDao.todayUsed);
				}
				break;
			default:
				break;
		}
		super.handleMessage(message);
	}
}
