/*
 * WatchDogService.onBind hands out this binder, which holds the service that created it.
 */
package com.zalbefen.mobileguard.service;

import android.os.Binder;

public class WatchDogService$MyBinder extends Binder implements IService2{

	final WatchDogService service;
	
	public WatchDogService$MyBinder(WatchDogService watchDogService) {
		this.service = watchDogService;
	}
  }
