package com.zalbefen.mobileguard.module.callrecorder.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.util.LogUtil;

/**
 * 广播接收总分配处理类<br>
 */
public final class DefaultBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.verbose("BroadcastReceiver", "PMS action:" + intent.getAction());

		// Passes itself so that handlers can abort an ordered broadcast. Only handlers added
		// through register receive it.
		BroadcastManager.getInstance().dispatchWithLogs(this, context, intent);
	}
}
