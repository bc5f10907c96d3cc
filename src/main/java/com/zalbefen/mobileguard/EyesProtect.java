package com.zalbefen.mobileguard;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.receiver.EyesAlarmReceiver;

/**
 * Eye protection: after an hour of the screen staying on, EyesAlarmReceiver reminds the user to
 * rest. The hour starts again each time the screen comes on and stops when it goes off.
 */
public class EyesProtect {

	/** Screen-on time before the reminder. */
	private static final long REST_INTERVAL = 60 * 60 * 1000L;

	private static EyesProtect instance;
	private final Context context;

	private EyesProtect(Context context) {
		this.context = context.getApplicationContext();
	}

	public static EyesProtect getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new EyesProtect(context);
		}
		return instance;
	}

	/** At the app's start, the screen being on. */
	public void init() {
		start();
	}

	/** The screen came on: the reminder is due an interval from now. */
	public void start() {
		alarmManager().set(AlarmManager.RTC, System.currentTimeMillis() + REST_INTERVAL, reminder());
	}

	/** The screen went off: no reminder. */
	public void stop() {
		alarmManager().cancel(reminder());
	}

	private AlarmManager alarmManager() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private PendingIntent reminder() {
		return PendingIntent.getBroadcast(context, 0, new Intent(context, EyesAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
