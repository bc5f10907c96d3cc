package com.zalbefen.mobileguard.util;

import android.content.Context;

/**
 * Conversions between dp, sp and pixels, and the screen's size.
 */
public class DisplayUtil {

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static float getScale(Context context) {
		return getDensity(context);
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * getDensity(context) + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int toPixels(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int sp2px(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public static int spToPx(Context context, float sp) {
		return sp2px(context, sp);
	}

	public static int pxToSp(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
