/*
 * Queries, once per start, the server result for the phone number stored in the login
 * configuration. It shows a notification for some result codes and turns off the flow notification
 * flag for others. onStartCommand sets the notification manager and title, then runs the query on
 * a new thread, or stops the service when no phone number is stored. The callback stores the
 * server message in the content field before calling showNotification, which reads title and
 * content, so both must be set first.
 */
package com.zalbefen.mobileguard.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.login.GiveFlowEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

public class MyServiceTimer extends Service {
	/**
	 * Static notification state is shared across service instances; the Notification object is
	 * created once and refreshed for each display.
	 */
	private static RemoteViews remoteViews = null;
	private static NotificationManager notificationManager;
	private static Notification notification;
	private String title;
	String content;
	private String phoneNumber;
	LoginConfigguration loginConfig = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		title = MyServiceTimer.this.getString(R.string.flux);
		loginConfig=ConfigManager.getLoginConfig(MyServiceTimer.this.getApplicationContext());
		// Read on every start, so a phone number saved after an earlier start is picked up.
		phoneNumber = loginConfig.getPhoneNum();
		if(TextUtils.isEmpty(phoneNumber)){
			stopSelf();
		}else{
			// The network query runs off the main thread; the service is not stopped here after a
			// query.
			new Thread(new MyThread(phoneNumber)).start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public class MyThread implements Runnable {
		private String phoneNumber;

		public MyThread(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}

		@Override
		public void run() {
			if (NetworkUtils.isNetworkConnected(MyServiceTimer.this)) {
				try {
					NetworkUtils.getInstance(MyServiceTimer.this).queryGiveFlow(phoneNumber,
							new NetworkCallback() {

								@Override
								public void onResult(Object result) {

									// An empty result, or the literal text "null" in any case, is
									// logged as a server error and changes nothing.
									if (result == null
											|| "".equals(result.toString())
											|| "null".equalsIgnoreCase(result
													.toString())) {
										LogUtil.e("yangli", "timeservice11--"
												+ "服务器异常");
									} else {
										try {
											GiveFlowEntity giveFlow = JsonParser
													.parseGiveFlow(result);
											int flag = Integer.parseInt(giveFlow
													.getCode());
											String flux = giveFlow.getMessage();
											LogUtil.e("yangli", "-----timeservice11-----"
													+ flag);
											// Codes 1 and 2 show the message as a notification.
											// Codes 1 through 5 all turn off the flow notification
											// flag, while any other code leaves it and shows
											// nothing.
											switch (flag) {
											case 1:
												// Must be set before showNotification, which reads
												// this field.
												content = flux.toString();
												showNotification();
												LogUtil.e("yangli", "4444");
												loginConfig.setGetFlowNotificationOpen(false);
												;
												break;
											case 2:
												content = flux.toString();
												showNotification();
												LogUtil.e("yangli", "5555");
												loginConfig.setGetFlowNotificationOpen(false);
												;
												break;
											case 3:
												LogUtil.e("yangli", "flag---3"
														+ flux);
												loginConfig.setGetFlowNotificationOpen(false);
												;
												break;
											case 4:
												loginConfig.setGetFlowNotificationOpen(false);
												;
												break;
											case 5:
												loginConfig.setGetFlowNotificationOpen(false);
												;
												break;
											default:
												break;
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}
							});
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				LogUtil.e("yangli", "网络异常");
			}

		}
	}

	public void showNotification() {
		// Created once and reused, so each later display only replaces its view and intents.
		if (notification == null) {
			notification = new Notification(R.drawable.ic_login, "",
					System.currentTimeMillis());
		}
		remoteViews = new RemoteViews(getPackageName(),
				R.layout.help_notification);
		remoteViews.setImageViewResource(R.id.help_notification_icon,
				R.drawable.ic_login);
		remoteViews.setTextViewText(R.id.help_notification_title, title);
		remoteViews.setTextViewText(R.id.help_notification_content, content);
		Intent activityIntent = new Intent();
		activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.layout.help_notification,
				contentIntent);
		notification.contentView = remoteViews;
		// FLAG_AUTO_CANCEL removes the notification when it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = contentIntent;
		// The fixed id 110 makes each new result replace the previous notification instead of
		// adding another.
		notificationManager.notify(110, notification);
	}
}
