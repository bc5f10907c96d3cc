package com.zalbefen.mobileguard.util;

import android.content.Context;

/**
 * The SIM's operator, as PhoneInfoUtil.getSimOperatorIndex tells it.
 */
public class SIMCardUtil {
	public static int getSimType(Context context) {
		return PhoneInfoUtil.getSimOperatorIndex(context);
	}
}
