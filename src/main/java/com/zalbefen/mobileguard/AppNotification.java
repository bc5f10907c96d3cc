package com.zalbefen.mobileguard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Posts and removes the app's status bar messages.
 */
public class AppNotification {

	private static final String CHANNEL_ID = "app_messages";
	/** The id of a message shown with an intent to open. */
	private static final int INTENT_NOTIFICATION_ID = 1;

	private static NotificationManager manager(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
		return manager;
	}

	/** Shows a message that opens the intent when touched, and then goes away. */
	public static void showNotification(Context context, Intent intent, String title, String text, int icon) {
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(icon).setContentTitle(title).setContentText(text).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.build();
		manager(context).notify(INTENT_NOTIFICATION_ID, notification);
	}

	/**
	 * Shows a message under the id, with Notification.FLAG_... flags added; touching it opens
	 * the app.
	 */
	public static void showNotification(Context context, String title, String text, int icon, int id, int flags) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(icon).setContentTitle(title).setContentText(text);
		if (launch != null) {
			builder.setContentIntent(PendingIntent.getActivity(context, id, launch,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		Notification notification = builder.build();
		notification.flags |= flags;
		manager(context).notify(id, notification);
	}

	public static void show(Context context, String title, String text, int icon, int id, int flags) {
		showNotification(context, title, text, icon, id, flags);
	}

	public static void cancelNotification(Context context, int id) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}

	public static void cancel(Context context, int id) {
		cancelNotification(context, id);
	}
}
