/*
 * On a DownloadManager completion broadcast, looks up the finished download by its id. If the
 * download succeeded, its local URI contains the configured download APK name and the URI ends in
 * apk or APK, it opens the system installer on that file. Failed downloads, other downloads and
 * unknown ids are ignored, and the cursor is closed after the check.
 */
package com.zalbefen.mobileguard.receiver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.zalbefen.mobileguard.module.common.ConfigManager;

@SuppressLint("NewApi")
public class ApkDownloadCompleteReceiver extends BroadcastReceiver {

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		ConfigManager.Configuration config = ConfigManager.getConfiguration(context);
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
			// 判断下载成功和失败的状态以后再进行安装页面
			long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadApkId);
			Cursor cursor = downloadManager.query(query);
			// moveToFirst is false when no row has that id, so nothing is launched.
			if (cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
				int status = cursor.getInt(columnIndex);
				// 下载成功
				if (DownloadManager.STATUS_SUCCESSFUL == status) {
					String path = cursor.getString(cursor.getColumnIndex("local_uri"));
					// This is a substring match, so any path containing the configured name
					// qualifies; mixed-case endings such as Apk are rejected.
					if(path.indexOf(config.getDownloadApkName()) != -1 && (path.endsWith("apk") || path.endsWith("APK"))){
						Intent installIntent = new Intent(Intent.ACTION_VIEW);
						// NEW_TASK is required because the activity is started from a receiver's
						// context rather than from an activity.
						installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// The package-archive MIME type sends the URI to the system package
						// installer.
						installIntent.setDataAndType(Uri.parse(path), "application/vnd.android.package-archive");
						context.startActivity(installIntent);
					}
				}
			}
			cursor.close();

		}

	}

}
