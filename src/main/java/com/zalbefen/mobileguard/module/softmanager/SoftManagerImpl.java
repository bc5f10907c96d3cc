package com.zalbefen.mobileguard.module.softmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * Hands uninstalls and installs to the system's package installer.
 */
public class SoftManagerImpl {

	/**
	 * Asks the package installer to uninstall each app in the list, one request per app.
	 */
	public static void uninstallApps(Context context, List<SoftEntry> entries) {
		for (SoftEntry entry : entries) {
			Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + entry.packageName));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Opens the package file in the package installer.
	 */
	public static void installApk(Context context, SoftEntry entry) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + entry.sourceDir), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
