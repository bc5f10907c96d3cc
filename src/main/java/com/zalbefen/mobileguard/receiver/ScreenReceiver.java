/*
 * On screen off, starts LockService, stops the EyesProtect instance and releases
 * SecurityApplication's resources; any other action does nothing.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.EyesProtect;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.service.LockService;
import com.zalbefen.mobileguard.util.LogUtil;

public class ScreenReceiver extends BroadcastReceiver {

	/**
	 * Reassigned on every screen-off broadcast, so no state is carried between calls.
	 */
	private EyesProtect eyesProtect;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
				context.startService(new Intent(context, LockService.class));
			eyesProtect = EyesProtect.getInstance(context);
			eyesProtect.stop();
			SecurityApplication.releaseResources();
			LogUtil.e("1", "开屏关闭眼镜保护");
			}
		}
}
