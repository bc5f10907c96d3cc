/*
 * Keeps the black-list service and the configuration fetched when the singleton is first built,
 * and checks each number in two steps in shouldIntercept.
 */
package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.PandoraConfiguration;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.PhoneUtil;

/**
 * Used for block mode 0: ends hidden numbers when that option is on, plus black-listed numbers in
 * mode 1 or 3.
 */
public class SmartHarassFilter
		extends HarassFilter {
	private static SmartHarassFilter instance;
	private BlackListService blackListService;
	/**
	 * The configuration object is fetched once in the constructor; the hide-number option is read
	 * from it on every check.
	 */
	private PandoraConfiguration configuration;

	private SmartHarassFilter(Context context) {
		this.blackListService = BlackListService.getInstance(context);
		this.configuration = ConfigManager.getPandoraConfiguration(context);
	}

	public static SmartHarassFilter getInstance(Context context) {
		if ((instance == null) && (context == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new SmartHarassFilter(context);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context context, String number) {
		boolean flag = false;

		// The hidden-number branch comes first. A hidden number with the option off is not passed
		// outright; it falls through to the black-list lookup.
		if (PhoneUtil.isHiddenNumber(number) && this.configuration.isPandoraHideNumber()) {
			LogUtil.error("1", "隐藏号码:" + number);
			// Hidden calls are logged as type 7. The localized hide_number string is passed as
			// defaultName, which addToCallHistory always uses for hidden numbers.
			flag = blockCall(context, number, 7, context.getString(R.string.hide_number));
		} else {
			BlackListItem item = this.blackListService.findByNumber(number);

			// Black-listed calls are logged with type 0 here, unlike type 1 in the black-list-only
			// filter. Entries in SMS-only mode 2 leave flag false.
			if (item != null && (item.mode == 3 || item.mode == 1))
				flag = blockCall(context, number, 0, item.name);
		}

		return flag;
	}
}
