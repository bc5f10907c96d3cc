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
	private BlackListService blackListService3;
	private PandoraConfiguration configuration;

	private SmartHarassFilter(Context context) {
		this.blackListService3 = BlackListService.getInstance(context);
		// Configuration is read once here; the hide-number option is checked on each call.
		this.configuration = ConfigManager.getPandoraConfiguration(context);
	}

	public static SmartHarassFilter getInstance(Context paramContext) {
		if ((instance == null) && (paramContext == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new SmartHarassFilter(paramContext);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context paramContext, String paramString) {
		boolean flag = false;

		// Hidden numbers with the option off fall through to the black-list check.
		if (PhoneUtil.isHiddenNumber(paramString) && this.configuration.isPandoraHideNumber()) {
			LogUtil.error("1", "隐藏号码:" + paramString);
			String s = paramContext.getString(R.string.hide_number);

			// Logged with type 7, named with the hide_number string.
			flag = blockCall(paramContext, paramString, 7, s);
		} else {
			// Logged with type 0, unlike the type 1 used by the black-list filter.
			BlackListItem localBlackListItem = this.blackListService3.findByNumber(paramString);

			if (localBlackListItem != null && (localBlackListItem.mode == 3 || localBlackListItem.mode == 1))
				flag = blockCall(paramContext, paramString, 0, localBlackListItem.name);
		}

		return flag;
	}
}
