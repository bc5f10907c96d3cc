package com.zalbefen.mobileguard.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" and times as "yyyy-MM-dd HH:mm:ss".
 */
public class TimeFomat {

	/** Today, as "yyyy-MM-dd". */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
	}

	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
	}

	/** Parses "yyyy-MM-dd HH:mm:ss"; null if the text isn't one. */
	public static Date parseDate(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
