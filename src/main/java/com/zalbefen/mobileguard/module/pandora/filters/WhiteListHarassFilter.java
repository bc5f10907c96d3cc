package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.WhiteListService;

/**
 * Used for block mode 5: only white-listed numbers get through.
 */
public class WhiteListHarassFilter
		extends HarassFilter {
	private static WhiteListHarassFilter instance;
	private WhiteListService whiteListService;

	private WhiteListHarassFilter(Context context) {
		this.whiteListService = WhiteListService.getInstance(context);
	}

	public static WhiteListHarassFilter getInstance(Context paramContext) {
		if ((instance == null) && (paramContext == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new WhiteListHarassFilter(paramContext);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context paramContext, String paramString) {
		boolean flag;
		// Any number not on the white list is ended and logged with type 5.
		if (this.whiteListService.getItemByNumber(paramString) != null)
			flag = false;
		else
			flag = blockCall(paramContext, paramString, 5, null);
		return flag;
	}
}
