/*
 * On screen off, forgets every unlocked package and sets running to false, which ends the watch
 * loop after its current pass; screen-on starts a new one.
 */
package com.zalbefen.mobileguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WatchDogService$LockScreenReceiver extends BroadcastReceiver {

		final WatchDogService service;

		WatchDogService$LockScreenReceiver(WatchDogService service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// 屏幕锁定之后，将解锁列表清空
			service.unlockedPackages.clear();
			service.running = false;
			
		}
	}
