package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;

/**
 * Used for block mode 1: ends calls only for black-listed numbers.
 */
public class BlackListHarassFilter
		extends HarassFilter {
	private static BlackListHarassFilter instance;
	private BlackListService blackListService2;

	private BlackListHarassFilter(Context context) {
		this.blackListService2 = BlackListService.getInstance(context);
	}

	public static BlackListHarassFilter getInstance(Context paramContext) {
		if ((instance == null) && (paramContext == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new BlackListHarassFilter(paramContext);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context paramContext, String paramString) {
		// A number missing from the black list is never intercepted.
		BlackListItem localBlackListItem = this.blackListService2.findByNumber(paramString);
		boolean localBoolean = false;
		if (localBlackListItem != null) {
			int i = localBlackListItem.mode;
			localBoolean = false;
			if ((i == 3) || (i == 1)) {
				// Logged with type 1, named after the black-list entry.
				localBoolean = blockCall(paramContext, paramString, 1, localBlackListItem.name);
			}
		}
		return localBoolean;
	}
}
