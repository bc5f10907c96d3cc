/*
 * Sends the broadcast's data string to PackageService with flag false, the removal counterpart of
 * the install receiver's true. It then broadcasts PACKAGE_UPDATE with the same string so that
 * listeners can refresh.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.service.PackageService;

/**
 * 
 * 监听应用卸载
 * 
 */
public class AppUninstallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 删除卸载应用的记录, 并通知正在显示的列表
		Intent service = new Intent(context, PackageService.class);
		service.putExtra("packageName", intent.getDataString());
		service.putExtra("flag", false);
		context.startService(service);
		// startService only queues the request, so listeners may get this broadcast before the
		// service has finished.
		Intent update = new Intent("com.zalbefen.mobileguard.PACKAGE_UPDATE");
		update.putExtra("packageName", intent.getDataString());
		context.sendBroadcast(update);
	}

}
