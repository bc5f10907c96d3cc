/*
 * Whenever the lock-data broadcast arrives, reloads the locked package list from privaDal; the
 * watch loop checks the new list on its next pass.
 */
package com.zalbefen.mobileguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WatchDogService$LockAppDataReceiver extends BroadcastReceiver{

		final WatchDogService service;

		WatchDogService$LockAppDataReceiver(WatchDogService service) {
			this.service = service;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			//应用加解锁发生变化，上锁应用列表更新
			service.lockedPackages=service.privaDal.getLockedPrograms();
		}
		
	}
