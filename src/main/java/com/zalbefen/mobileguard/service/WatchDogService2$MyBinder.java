/*
 * Binder returned by WatchDogService2.onBind, holding a reference to the service that created it.
 */
package com.zalbefen.mobileguard.service;

import android.os.Binder;

public class WatchDogService2$MyBinder extends Binder implements IService{

		final WatchDogService2 service;

		public WatchDogService2$MyBinder(WatchDogService2 watchDogService2) {
			this.service = watchDogService2;
		}

	  }
