package com.zalbefen.mobileguard.util;

import android.content.Context;

/**
 * Kinds of phone numbers.
 */
public class PhoneUtil {

	/** A caller that withheld or couldn't give its number: none, or a negative code like "-2". */
	public static boolean isHiddenNumber(String number) {
		return number == null || number.trim().length() == 0 || number.trim().startsWith("-");
	}

	public static boolean isUnknownNumber(String number) {
		return isHiddenNumber(number);
	}

	/** No usable number. */
	public static boolean isEmpty(String number) {
		return isHiddenNumber(number);
	}

	/** An operator's service number (10086, 10010, ...). */
	public static boolean isOperatorNumber(String number) {
		return number != null && ServiceNumberMap.serviceNumbers.contains(MobileFormat.normalizePhoneNumber(number));
	}

	/** Numbers left out of the call log's suggestions: hidden ones and service numbers. */
	public static boolean isIgnoredNumber(String number) {
		return isHiddenNumber(number) || isOperatorNumber(number);
	}

	/** A mobile number of 11 digits. */
	public static boolean isPhoneNumber(String number) {
		return PhoneNumberUtil.isMobileNumber(number);
	}

	public static int getPhoneType(Context context) {
		return PhoneInfoUtil.getPhoneType(context);
	}
}
