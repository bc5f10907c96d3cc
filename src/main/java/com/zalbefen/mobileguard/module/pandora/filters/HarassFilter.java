/*
 * Abstract base for call filters: each subclass decides in shouldIntercept whether to end an
 * incoming call, then calls the shared static blockCall. blockCall hangs up through
 * TelecomManager. Only when endCall reports success does it log the call with addToCallHistory,
 * clear the missed-call notification and look up RecordCallsService. The services and the last
 * history record live in static fields shared by every filter.
 */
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


public abstract class HarassFilter {
	private static ContactService contactService;
	/**
	 * Set to the record built by the latest addToCallHistory, just before it is stored; null until
	 * a call has been logged.
	 */
	public static CallHistory lastHistory;
	private static TelecomManager telephony;
	private static BlackListService blackListService;

	/**
	 * Returns false only when the telecom service cannot be reached; if only the notification cancel fails,
	 * the error is printed and true is still returned.
	 */
	public static boolean cancelMissedCalls(Context context) {
		boolean flag = true;

		try {
			TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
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
	 * tipsEnabled is cleared before anything else, even when no call ends up ended. The method
	 * returns true whenever nothing throws, even if the telecom service is missing or endCall
	 * returns false; only a thrown exception gives false.
	 */
	public static boolean blockCall(Context context, String number, int type, String defaultName) {
		boolean success;
		try {
			SecurityApplication.tipsEnabled = false;
			// The telecom service hangs up the ringing call (ITelephony.endCall is gone)
			telephony = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
			// Logging, the notification cancel and the RecordCallsService lookup all run only
			// after endCall returns true, so a call that was not ended leaves no history entry.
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

	public static void addToCallHistory(Context context, String number, int type, String defaultName) {
		LogUtil.error("1", "add2CallHistory");
		// The services are created on the first call and then reused from the static fields.
		if (contactService == null)
			contactService = ContactService.getInstance(context);
		if (blackListService == null)
			blackListService = BlackListService.getInstance(context);
		CallHistory history = new CallHistory();
		history.number = number;
		history.type = type;
		history.date = System.currentTimeMillis();
		BlackListItem blackListItem = blackListService.findByNumber(number);
		// Name priority: a hidden number always takes defaultName. Otherwise a non-empty
		// black-list name wins, then a non-empty contact name, and finally defaultName, which may
		// be null. For example, a listed number with an empty name but a saved contact gets the
		// contact's name.
		if (PhoneUtil.isHiddenNumber(number))
			history.name = defaultName;
		else if ((blackListItem != null) && (!TextUtils.isEmpty(blackListItem.name)))
			history.name = blackListItem.name;
		else if (!TextUtils.isEmpty(contactService.getContactName(number)))
			history.name = contactService.getContactName(number);
		else
			history.name = defaultName;
		history.status = 0;
		lastHistory = history;
		CallHistoryService.getInstance(context).add(history);
	}

	public abstract boolean shouldIntercept(Context context, String number);
}
