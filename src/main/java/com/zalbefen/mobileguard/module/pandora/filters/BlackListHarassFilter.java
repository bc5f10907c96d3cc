/*
 * Singleton filter that looks a number up in the black list and, for entries that block calls,
 * ends the call through blockCall. The call is logged with type 1 and the entry's name as the
 * default name.
 */
package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;

public class BlackListHarassFilter
		extends HarassFilter {
	private static BlackListHarassFilter instance;
	private BlackListService blackListService;

	private BlackListHarassFilter(Context context) {
		// The service is fetched once here, so the singleton keeps the service from the first
		// context it was given.
		this.blackListService = BlackListService.getInstance(context);
	}

	public static BlackListHarassFilter getInstance(Context context) {
		if ((instance == null) && (context == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new BlackListHarassFilter(context);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context context, String number) {
		// A missing entry, or an entry in SMS-only mode 2, leaves intercepted false and the call
		// untouched. Otherwise the result is blockCall's, which is true unless it threw.
		BlackListItem item = this.blackListService.findByNumber(number);
		boolean intercepted = false;
		if (item != null) {
			int mode = item.mode;
			intercepted = false;
			if ((mode == 3) || (mode == 1)) {
				intercepted = blockCall(context, number, 1, item.name);
			}
		}
		return intercepted;
	}
}
