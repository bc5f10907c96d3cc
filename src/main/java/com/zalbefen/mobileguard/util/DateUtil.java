package com.zalbefen.mobileguard.util;

import java.util.Date;

public class DateUtil {

	private static DateUtil instance;

	public static DateUtil getInstance() {
		if (instance == null) {
			instance = new DateUtil();
		}
		return instance;
	}

	/** Today's day of the month. */
	public int getCurrentDay() {
		return TimeUtil.getDayOfMonth(System.currentTimeMillis());
	}

	/** The number of days in this month. */
	public int getMonthDays() {
		return TimeUtil.getDaysInMonth(new Date(), 0);
	}
}
