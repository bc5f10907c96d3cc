package com.zalbefen.mobileguard.util;

import com.zalbefen.mobileguard.ui.traffic.TrafficUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Byte and bit amounts as text with their unit.
 */
public class Format {

	/** For example 1536 gives "1.5KB". */
	public static String formatFileSize(long size) {
		return TrafficUtil.formatBytes(size);
	}

	/** An amount in kilobytes: for example 88 gives "88KB" and 2048 gives "2MB". */
	public static String formatSizeWithUnit(long kilobytes) {
		return TrafficUtil.formatKilobytes(kilobytes);
	}

	/** Kilobits in steps of 1000: for example 704 gives "704Kb" and 1200 gives "1.2Mb". */
	public static String formatBitSize(long kilobits) {
		String[] units = { "Kb", "Mb", "Gb", "Tb" };
		double amount = kilobits;
		int unit = 0;
		while (amount >= 1000 && unit < units.length - 1) {
			amount /= 1000;
			unit++;
		}
		return new DecimalFormat("####.#").format(amount) + units[unit];
	}

	/**
	 * A chart scale for a byte amount: "unit" (B, K, M or G) the largest the amount reaches one
	 * of, and "max" the amount in that unit rounded up to a multiple of 5.
	 */
	public static HashMap<String, Object> splitSizeUnit(long size) {
		String[] units = { "B", "K", "M", "G" };
		double amount = size;
		int unit = 0;
		while (amount >= 1024 && unit < units.length - 1) {
			amount /= 1024;
			unit++;
		}
		int max = Math.max(5, (int) Math.ceil(amount / 5) * 5);
		HashMap<String, Object> scale = new HashMap<String, Object>();
		scale.put("unit", units[unit]);
		scale.put("max", max);
		return scale;
	}
}
