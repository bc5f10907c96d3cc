/*
 * Cleans phone strings for comparison and tests for an eleven-digit mobile form. The three
 * normalizers share their steps: remove +86, 086 or 0086, trim a 68+ suffix, a 680 suffix at
 * length 14 or a 6800 suffix at length 15, then drop every non-digit. They differ only in null
 * handling and the leading-zero step.
 */
package com.zalbefen.mobileguard.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneNumberUtil {

	public static String normalizeDigits(String number) {
		if (number == null)
			return null;
		if (number.startsWith("+86")) {
			number = number.replace("+86", "");
		}
		if (number.startsWith("086")) {
			number = number.substring(3, number.length());
		}
		if (number.startsWith("0086")) {
			number = number.substring(4, number.length());
		}

		if(number.endsWith("68+")) {
			number = number.substring(0, number.length() - 3);
		}
		if(number.endsWith("680") && number.length() == 14) {
			number = number.substring(0, number.length() - 3);
		}
		if(number.endsWith("6800") && number.length() == 15) {
			number = number.substring(0, number.length() - 4);
		}

		// Unlike MobileFormat.normalizePhoneNumber, this keeps digits only and skips the
		// call-prefix step, so *43# becomes 43.
		return Pattern.compile("[^0-9]").matcher(number).replaceAll("");
	}

	/**
	 * No null check: a null number throws NullPointerException at the first startsWith.
	 */
	public static String normalizeStripTrunk(String number) {
		if (number.startsWith("+86")) {
			number = number.replace("+86", "");
		}
		if (number.startsWith("086")) {
			number = number.substring(3, number.length());
		}
		if (number.startsWith("0086")) {
			number = number.substring(4, number.length());
		}
		// One leading zero is dropped after the country code, so +8601012345678 becomes
		// 01012345678 and then 1012345678.
		if (number.startsWith("0")) {
			number = number.substring(1, number.length());
		}

		if(number.endsWith("68+")) {
			number = number.substring(0, number.length() - 3);
		}
		if(number.endsWith("680") && number.length() == 14) {
			number = number.substring(0, number.length() - 3);
		}
		if(number.endsWith("6800") && number.length() == 15) {
			number = number.substring(0, number.length() - 4);
		}

		return Pattern.compile("[^0-9]").matcher(number).replaceAll("");
	}

	public static String normalizeKeepTrunk(String number) {
		if (number.startsWith("+86")) {
			number = number.replace("+86", "");
		}
		if (number.startsWith("086")) {
			number = number.substring(3, number.length());
		}
		if (number.startsWith("0086")) {
			number = number.substring(4, number.length());
		}
		// substring(0, length) returns the whole string, so the leading zero stays: 01012345678 is
		// returned unchanged.
		if (number.startsWith("0")) {
			number = number.substring(0, number.length());
		}

		if(number.endsWith("68+")) {
			number = number.substring(0, number.length() - 3);
		}
		if(number.endsWith("680") && number.length() == 14) {
			number = number.substring(0, number.length() - 3);
		}
		if(number.endsWith("6800") && number.length() == 15) {
			number = number.substring(0, number.length() - 4);
		}

		return Pattern.compile("[^0-9]").matcher(number).replaceAll("");
	}


	public static boolean isMobileNumber(String mobile) {
		if (TextUtils.isEmpty(mobile)) {
			return false;
		}
		// Requires exactly eleven digits starting 13, 15, 17 or 18 with no trimming, so
		// +8613912345678 is false until normalized.
		return mobile.matches("[1][3578]\\d{9}");
	}
}
