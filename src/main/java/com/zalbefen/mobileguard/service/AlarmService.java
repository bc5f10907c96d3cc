package com.zalbefen.mobileguard.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.db.virus.EScanData;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.VirusConfiguration;
import com.zalbefen.mobileguard.util.FileUtil;

import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 定时更新病毒库: 向服务器查询新的样本文件地址, 下载其中每行一个的样本md5存入病毒库, 记录更新时间.
 * ACTION_SAFT 同样更新并记录安全库更新时间; ACTION_USER_REGISTER 把推送的消息显示在通知栏.
 */
public class AlarmService extends Service {
	public static final String ACTION_SAFT = "com.ydsjws.mobileguard.ACTION_SAFT";
	public static final String ACTION_USER_REGISTER = "com.ydsjws.mobileguard.ACTION_USER_REGISTER";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String action = intent == null ? null : intent.getAction();
		if (ACTION_USER_REGISTER.equals(action)) {
			String message = intent.getStringExtra("user_receiver_message");
			Notification notification = new Notification.Builder(this)
					.setSmallIcon(R.drawable.icon)
					.setContentTitle(getString(R.string.app_name))
					.setContentText(message)
					.setAutoCancel(true)
					.build();
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1224, notification);
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final VirusConfiguration config = ConfigManager.getVirusConfiguration(this);
		final EScanData scanData = new EScanData(getApplicationContext());
		scanData.reopenDatabase();
		try {
			NetworkUtils.getInstance(this).queryVirusUpdate(this, config.getLastDatabaseUpdateTime(),
					scanData.getLastSampleMd5(), config.getLastSaftUpdateTime(),
					new NetworkAsyncTask.NetworkCallback() {
						public void onResult(final Object result) {
							if (result == null) {
								stopSelf(startId);
								return;
							}
							new Thread() {
								public void run() {
									try {
										for (String url : JsonParser.parseVirusUrlList(result)) {
											downloadSamples(scanData, url);
										}
										if (ACTION_SAFT.equals(action)) {
											config.setLastSaftUpdateTime(FileUtil.getCurrentTime());
										} else {
											config.setLastDatabaseUpdateTime(FileUtil.getCurrentTime());
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
									stopSelf(startId);
								}
							}.start();
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}

	/** 每行一个样本md5 */
	static void downloadSamples(EScanData scanData, String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			if (connection.getResponseCode() == 200) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.trim().length() > 0) {
						scanData.saveSampleMd5(line.trim());
					}
				}
				reader.close();
			}
			connection.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
