/*
 * Forwards an install broadcast to PackageService with the intent's data string and flag true.
 * AppUninstallReceiver sends the same extras with flag false, and the flag is what separates the
 * two cases.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.service.PackageService;

/**
 * 
 * 监听应用安装
 * 
 */
public class AppInstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 新安装的应用交给 PackageService 查毒
		Intent service = new Intent(context, PackageService.class);
		service.putExtra("packageName", intent.getDataString());
		service.putExtra("flag", true);
		context.startService(service);
	}

}
