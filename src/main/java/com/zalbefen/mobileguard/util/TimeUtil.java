package com.zalbefen.mobileguard.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar arithmetic.
 */
public class TimeUtil {

	/** Days in the month monthOffset months after the date's month. */
	public static int getDaysInMonth(Date date, int monthOffset) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, monthOffset);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public static int getDayOfMonth(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
