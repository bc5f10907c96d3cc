package com.zalbefen.mobileguard.service.impl;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TrafficMonitor {
	/** The starting time in millisecond from which we count the difference of days between the searching day. */
	private static long baseTimeMillis = new GregorianCalendar(2000, Calendar.JANUARY, 1, 0, 0, 0).getTimeInMillis();
	/** Size in millisecond of a single day, which is (24 * 60 * 60 * 1000) */
	private static long millisPerDay = 24 * 60 * 60 * 1000;
	
	/**
	 * Get a calendar representing a day infront of "baseTimeMillis".
	 * E.g. getDayCalendar(0) return starting time of January 1, 2000.
	 * @param daysAfter An amount of days infront base time.
	 * @return A calendar representing a day.
	 */
	public static Calendar getDayCalendar(int daysAfter) {
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(baseTimeMillis);
		calendar.add(Calendar.DAY_OF_MONTH, daysAfter);
		
		return calendar;
	}
}
