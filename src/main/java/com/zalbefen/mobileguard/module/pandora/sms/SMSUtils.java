package com.zalbefen.mobileguard.module.pandora.sms;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.KeywordsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;

import java.util.List;

/**
 * List and keyword checks of the SMS filter (SmsFilterMode).
 */
public class SMSUtils {

	/** Black-listed with a mode that blocks SMS (2 SMS only, 3 calls and SMS). */
	public static boolean isBlackListNumber(String number, Context context) {
		BlackListItem item = BlackListService.getInstance(context).findByNumber(number);
		return item != null && (item.mode == 2 || item.mode == 3);
	}

	public static boolean isWhiteListNumber(String number, Context context) {
		return WhiteListService.getInstance(context).isWhiteListed(number);
	}

	/** True when the body contains one of the user's keywords. */
	public static boolean containsBlackKeyword(Context context, String body) {
		if (body == null) {
			return false;
		}
		List<String> keywords = KeywordsService.getInstance(context).getKeywords();
		for (String keyword : keywords) {
			if (keyword != null && keyword.length() > 0 && body.contains(keyword)) {
				return true;
			}
		}
		return false;
	}
}
