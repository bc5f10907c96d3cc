/*
 * Singleton filter that lets only white-listed numbers through. Any number without a white-list
 * entry goes to blockCall, logged with type 5 and no default name.
 */
package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.WhiteListService;

public class WhiteListHarassFilter
		extends HarassFilter {
	private static WhiteListHarassFilter instance;
	private WhiteListService whiteListService;

	private WhiteListHarassFilter(Context context) {
		this.whiteListService = WhiteListService.getInstance(context);
	}

	public static WhiteListHarassFilter getInstance(Context context) {
		if ((instance == null) && (context == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new WhiteListHarassFilter(context);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context context, String number) {
		boolean flag;
		// A found entry returns false without touching the call. Otherwise blockCall's result is
		// returned, which is true unless it threw.
		if (this.whiteListService.getItemByNumber(number) != null)
			flag = false;
		else
			flag = blockCall(context, number, 5, null);
		return flag;
	}
}
