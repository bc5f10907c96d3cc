/*
 * On screen on, starts a new watch thread only when running is false, which happens after
 * screen-off stopped the loop; while running is still true, no second thread starts.
 */
package com.zalbefen.mobileguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
	 * 接收到屏幕解锁广播之后重新启动新的线程。
	 */
	class WatchDogService$UnLockScreenReceiver extends BroadcastReceiver {

		final WatchDogService service;

		WatchDogService$UnLockScreenReceiver(WatchDogService service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (service.running == false) {
				// 重新启动新的的现成
				service.startWatching();
			}
			
		}
	}
