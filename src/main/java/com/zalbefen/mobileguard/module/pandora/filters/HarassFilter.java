package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.PhoneUtil;


/**
 * Base for the block-mode filters; the static helpers end the call and log it to the call history.
 */
public abstract class HarassFilter {
	private static ContactService contactService;
	public static CallHistory lastHistory;
	private static TelecomManager telephony;
	private static BlackListService blackListService;

	/**
	 * Returns false only when the telecom service cannot be reached; if only the notification cancel fails,
	 * the error is printed and true is still returned.
	 */
	public static boolean cancelMissedCalls(Context paramContext) {
		boolean flag = true;

		try {
			TelecomManager telecomManager = (TelecomManager) paramContext.getSystemService(Context.TELECOM_SERVICE);
			if (telecomManager != null) {
				try {
					telecomManager.cancelMissedCallsNotification();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		} catch (Exception exception1) {
			exception1.printStackTrace();
			flag = false;
		}

		return flag;
	}

	/**
	 * Returns true unless an exception escapes, even when no call was ended; history, notification
	 * cancel and the RecordCallsService instance are touched only after endCall returns true.
	 */
	public static boolean blockCall(Context context, String number, int type, String defaultName) {
		boolean success;
		try {
			// Cleared before anything else, so it stays false even when ending the call fails.
			SecurityApplication.tipsEnabled = false;
			// The telecom service hangs up the ringing call (ITelephony.endCall is gone)
			telephony = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
			if ((telephony != null && telephony.endCall())) {
				addToCallHistory(context, number, type, defaultName);
				cancelMissedCalls(context);
				RecordCallsService.getInstance(context);
			}
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Name precedence: hidden number uses the default name; otherwise a non-empty black-list name,
	 * then a non-empty contact name, then the default name.
	 */
	public static void addToCallHistory(Context paramContext, String paramString1, int type, String paramString2) {
		LogUtil.error("1", "add2CallHistory");
		if (contactService == null)
			contactService = ContactService.getInstance(paramContext);
		if (blackListService == null)
			blackListService = BlackListService.getInstance(paramContext);
		CallHistory localCallHistory = new CallHistory();
		localCallHistory.number = paramString1;
		localCallHistory.type = type;
		localCallHistory.date = System.currentTimeMillis();
		BlackListItem localBlackListItem = blackListService.findByNumber(paramString1);
		if (PhoneUtil.isHiddenNumber(paramString1))
			localCallHistory.name = paramString2;
		else if ((localBlackListItem != null) && (!TextUtils.isEmpty(localBlackListItem.name)))
			localCallHistory.name = localBlackListItem.name;
		else if (!TextUtils.isEmpty(contactService.getContactName(paramString1)))
			localCallHistory.name = contactService.getContactName(paramString1);
		else
			localCallHistory.name = paramString2;
		// Every entry logged here starts with status 0.
		localCallHistory.status = 0;
		// Set before the history row is stored, so it is updated even if that add fails.
		lastHistory = localCallHistory;
		CallHistoryService.getInstance(paramContext).add(localCallHistory);
	}

	public abstract boolean shouldIntercept(Context paramContext, String paramString);
}
