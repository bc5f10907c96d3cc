/*
 * Receives the in-app unlock broadcast and adds the package from its packegename extra to the
 * service's unlocked list, so the watch loop stops prompting for that package.
 */
package com.zalbefen.mobileguard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WatchDogService$InnerReceiver extends BroadcastReceiver{

		final WatchDogService service;

		WatchDogService$InnerReceiver(WatchDogService service) {
			this.service = service;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String packegename = intent.getStringExtra("packegename");
			service.unlockedPackages.add(packegename);//更新解锁的程序，不用再次监控
		}
		
	}
