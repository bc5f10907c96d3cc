/*
 * Handles the ACTION_UPDATE_SECURITY broadcasts that TimeResetReceiver schedules with a week extra
 * of 1, 3, 5 or 7. For each slot it builds this week's target time (Monday 09:00, Wednesday 16:00,
 * Friday 17:00, Sunday 20:00). It shows the censor tip only when the extra matches that slot and
 * the current time is within 5 seconds of the target. A week value of 100 shows the tip with no
 * time check.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalbefen.mobileguard.SecurityApplication;

import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 定时安全接收
 * 
 */
public class AlarmOfSecurityReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// 判断今天到底星期几
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting one maps Sunday to 0 and
		// Monday to 1.
		int day_of_week = calendar.get(Calendar.DAY_OF_WEEK) - 1;

		if (day_of_week == 0) {//周日
		}



		if ("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY".equals(intent.getAction())) {

			//星期
			int week = intent.getIntExtra("week", 0);
			// A missing week extra defaults to 0, which matches none of the checks below, so
			// nothing is shown.
			Log.d("dev_a", "week = " + week);
			if(week == 100){
				SecurityApplication.showCensorTip(week);
			}
			//周一
			Calendar calendar_monday = Calendar.getInstance();
			// Moves the calendar to Monday of the current week; MILLISECOND is never reset, so the
			// target keeps up to 999 ms left over from now, which the 5 s window absorbs.
			calendar_monday.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
			//时
			calendar_monday.set(Calendar.HOUR_OF_DAY, 9);
			//分
			calendar_monday.set(Calendar.MINUTE, 0);
			//秒
			calendar_monday.set(Calendar.SECOND, 0);
			long monday_time = calendar_monday.getTimeInMillis();
			// Holds only within ±5 s of the target; for example, delivery at 09:00:04 passes, but
			// at 09:00:06 now-5000 is 09:00:01, which is later than the 09:00:00 target, so it
			// fails.
			if(week == 1&&monday_time<(new Date().getTime())+5000&&monday_time>(new Date().getTime())-5000){
				SecurityApplication.showCensorTip(week);
			}
			//周三
			Calendar calendar_wednesday = Calendar.getInstance();
			calendar_wednesday.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
			//时
			calendar_wednesday.set(Calendar.HOUR_OF_DAY, 16);
			//分
			calendar_wednesday.set(Calendar.MINUTE, 0);
			//秒
			calendar_wednesday.set(Calendar.SECOND, 0);
			long wednesday_time = calendar_wednesday.getTimeInMillis();
			Log.e("dev_a", wednesday_time + "---"+ (new Date().getTime()) + "zhouji" + week);
			// Same ±5000 ms window as Monday, around 16:00.
			if(week == 3&&wednesday_time<(new Date().getTime())+5000&&wednesday_time>(new Date().getTime())-5000){
				Log.e("dev_a", week + "week");
				SecurityApplication.showCensorTip(week);
			}

			//周五
			Calendar calendar_friday = Calendar.getInstance();
			calendar_friday.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
			//时
			calendar_friday.set(Calendar.HOUR_OF_DAY, 17);
			//分
			calendar_friday.set(Calendar.MINUTE, 0);
			//秒
			calendar_friday.set(Calendar.SECOND, 0);
			long friday_time = calendar_friday.getTimeInMillis();
			// Friday uses the same window around 17:00.
			if(week == 5&&friday_time<(new Date().getTime())+5000&&friday_time>(new Date().getTime())-5000){
				SecurityApplication.showCensorTip(week);
			}
			//周日
			Calendar calendar_sunday = Calendar.getInstance();
			// Which Sunday this picks depends on the locale's first day of week, but when the
			// alarm fires on a Sunday either choice gives today.
			calendar_sunday.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
			//时
			calendar_sunday.set(Calendar.HOUR_OF_DAY, 20);
			//分
			calendar_sunday.set(Calendar.MINUTE, 0);
			//秒
			calendar_sunday.set(Calendar.SECOND, 0);
			long sunday_time = calendar_sunday.getTimeInMillis();
			if(week == 7&&sunday_time<(new Date().getTime())+5000&&sunday_time>(new Date().getTime())-5000){
				SecurityApplication.showCensorTip(week);
			}
		}

	}

}
