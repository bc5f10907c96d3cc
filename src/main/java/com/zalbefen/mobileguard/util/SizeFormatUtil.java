package com.zalbefen.mobileguard.util;

/**
 * A byte count as text: Format.formatFileSize.
 */
public class SizeFormatUtil {
	public static String format(long size) {
		return Format.formatFileSize(size);
	}
}
