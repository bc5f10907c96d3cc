/*
 * Opens the system app-details settings screen for a package; NEW_TASK is set so a context that is
 * not an activity can still start it.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用程序相关Util
 */
public class AppUntils {
	/**
	 * 打开应用详情
	 * 
	 * @param packageName
	 * @param context
	 */
	public static void openAppDetails(String packageName, Context context) {
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent intent = new Intent(
				android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				packageURI);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
