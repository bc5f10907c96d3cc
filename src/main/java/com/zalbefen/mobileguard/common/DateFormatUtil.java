package com.zalbefen.mobileguard.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds by a named pattern.
 */
public class DateFormatUtil {

	public enum Format {
		yyyy("yyyy"),
		yyyyMMddHHmmss("yyyyMMddHHmmss"),
		yyyy_MM_dd_HH_mm_ss("yyyy-MM-dd HH:mm:ss"),
		yyyy$MM$dd_HH_mm("yyyy/MM/dd HH:mm");

		final String pattern;

		Format(String pattern) {
			this.pattern = pattern;
		}
	}

	public static String format(Format format, long time) {
		return new SimpleDateFormat(format.pattern, Locale.getDefault()).format(new Date(time));
	}

	public static String formatDate(Format format, long time) {
		return format(format, time);
	}
}
