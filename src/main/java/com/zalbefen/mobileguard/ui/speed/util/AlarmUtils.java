package com.zalbefen.mobileguard.ui.speed.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Thin wrapper around AlarmManager.
 */
public class AlarmUtils {
	private static AlarmUtils instance;
	private AlarmManager alarmManager;

	private AlarmUtils(Context context) {
		alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
	}

	public static synchronized AlarmUtils getInstance(Context context) {
		if (instance == null) {
			instance = new AlarmUtils(context);
		}
		return instance;
	}

	public void setAlarm(int type, long triggerAtMillis, PendingIntent operation) {
		alarmManager.set(type, triggerAtMillis, operation);
	}

	public void setRepeatingAlarm(int type, long triggerAtMillis, long intervalMillis, PendingIntent operation) {
		alarmManager.setRepeating(type, triggerAtMillis, intervalMillis, operation);
	}
}
