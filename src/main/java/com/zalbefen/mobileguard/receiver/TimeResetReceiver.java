/*
 * On ACTION_TIME_CHANGED, starts or stops MyServiceTimer depending on whether today is the 10th.
 * It then re-arms four weekly RTC_WAKEUP alarms that broadcast ACTION_UPDATE_SECURITY with week
 * extras 1, 3, 5 and 7, for Monday 09:00, Wednesday 16:00, Friday 17:00 and Sunday 20:00.
 * AlarmOfSecurityReceiver checks the same times with a 5 second tolerance, so the times in both
 * files must change together.
 */
package com.zalbefen.mobileguard.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.service.MyServiceTimer;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 系统时间变化，重置自动更新时间。
 */
public class TimeResetReceiver extends BroadcastReceiver {

	private ConfigManager.LoginConfigguration loginConfig = null;

	@Override
	public void onReceive(Context context, Intent intent) {

		loginConfig = ConfigManager.getLoginConfig(context);

		// Any other action leaves both the service and the alarms unchanged.
		if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
			Log.d("dev_a", "onReceive亲，时间发生变化了哦~~");

			Calendar calendar = Calendar.getInstance();

			int month = calendar.get(Calendar.MONTH);

			int year = calendar.get(Calendar.YEAR);
			
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			// Only the day is tested here, so a clock change at any hour of the 10th starts the
			// service.
			if(10 == day){
				context.startService(new Intent(context,MyServiceTimer.class));
				LogUtil.e("dev_b", "TimeResetReceiver--" + "时间：" + day);
			}else{
				context.stopService(new Intent(context,MyServiceTimer.class));
				LogUtil.e("dev_b", "" + "时间：" + day);
			}

			/**
			 * 每周定时设置程序更新
			 */
			AlarmManager mManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			Intent intent_mondy = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
			intent_mondy.putExtra("week",1);
			// The request code matches the week value so that the four PendingIntents stay
			// distinct. Intent extras are ignored when PendingIntents are matched, and the four
			// intents differ only in extras. FLAG_UPDATE_CURRENT refreshes the extras, and each
			// setRepeating call replaces the earlier alarm for the same PendingIntent instead of
			// adding another.
			PendingIntent pendingIntent_mondy = PendingIntent.getBroadcast(context,1,intent_mondy,PendingIntent.FLAG_UPDATE_CURRENT);

			Calendar calendar_mondy = Calendar.getInstance();
			// Moves to Monday of the current week; milliseconds are kept from the current time.
			calendar_mondy.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
			calendar_mondy.set(Calendar.HOUR_OF_DAY, 9);
			calendar_mondy.set(Calendar.MINUTE, 0);
			calendar_mondy.set(Calendar.SECOND, 0);
			long monday_time = calendar_mondy.getTimeInMillis();
			// 604,800,000 ms, which still fits in an int, whose maximum is about 2.147e9.
			int weekMillis = 7*24*60*60*1000;
			// If this week's Monday 09:00 has passed, the first trigger moves one week ahead; for
			// example, a change on Tuesday first fires next Monday at 09:00.
			mManager1.setRepeating(AlarmManager.RTC_WAKEUP, monday_time<(new Date().getTime())?monday_time+weekMillis:monday_time,weekMillis, pendingIntent_mondy);


			// Each lookup returns the same AlarmManager; separate variables do not make separate
			// alarm queues.
			AlarmManager mManager3 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			Intent intent_wednesday = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
			intent_wednesday.putExtra("week",3);
			PendingIntent pendingIntent_wednesday = PendingIntent.getBroadcast(context,3,intent_wednesday,PendingIntent.FLAG_UPDATE_CURRENT);

			Calendar calendar_wednesday = Calendar.getInstance();
			calendar_wednesday.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
			calendar_wednesday.set(Calendar.HOUR_OF_DAY, 16);
			calendar_wednesday.set(Calendar.MINUTE, 0);
			calendar_wednesday.set(Calendar.SECOND, 0);
			long wednesday_time = calendar_wednesday.getTimeInMillis();
			// For example, a change on Wednesday at 15:00 leaves 16:00 still ahead, so the first
			// trigger is the same day.
			mManager3.setRepeating(AlarmManager.RTC_WAKEUP, wednesday_time<(new Date().getTime())?wednesday_time+weekMillis:wednesday_time,weekMillis, pendingIntent_wednesday);


			AlarmManager mManager5 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			Intent intent_friday = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
			intent_friday.putExtra("week",5);
			PendingIntent pendingIntent_friday= PendingIntent.getBroadcast(context,5,intent_friday,PendingIntent.FLAG_UPDATE_CURRENT);

			Calendar calendar_friday = Calendar.getInstance();
			calendar_friday.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
			calendar_friday.set(Calendar.HOUR_OF_DAY, 17);
			calendar_friday.set(Calendar.MINUTE, 0);
			calendar_friday.set(Calendar.SECOND, 0);
			long friday_time = calendar_friday.getTimeInMillis();
			// Friday uses the same past-time push as the others, with request code 5.
			mManager5.setRepeating(AlarmManager.RTC_WAKEUP, friday_time<(new Date().getTime())?friday_time+weekMillis:friday_time,weekMillis, pendingIntent_friday);


			AlarmManager mManager7 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			Intent intent_sunday = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
			intent_sunday.putExtra("week",7);
			PendingIntent pendingIntent_sunday = PendingIntent.getBroadcast(context,7,intent_sunday,PendingIntent.FLAG_UPDATE_CURRENT);

			Calendar calendar_sunday = Calendar.getInstance();
			// Whether this Sunday lies before or after today depends on the locale's first day of
			// week, but the past check below moves a past Sunday forward a week, so the first
			// trigger is always the upcoming Sunday 20:00.
			calendar_sunday.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
			calendar_sunday.set(Calendar.HOUR_OF_DAY, 20);
			calendar_sunday.set(Calendar.MINUTE, 0);
			calendar_sunday.set(Calendar.SECOND, 0);
			long sunday_time = calendar_sunday.getTimeInMillis();
			mManager7.setRepeating(AlarmManager.RTC_WAKEUP, sunday_time<(new Date().getTime())?sunday_time+weekMillis:sunday_time,weekMillis,pendingIntent_sunday);
		}

	}
}
