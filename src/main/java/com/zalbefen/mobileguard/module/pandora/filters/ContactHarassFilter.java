/*
 * Singleton filter that lets calls from saved contacts through and tries to end every other call,
 * logging it with type 2 and no default name.
 */
package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.ContactService;

public class ContactHarassFilter
		extends HarassFilter {
	private static ContactHarassFilter instance;
	private ContactService contactService;

	private ContactHarassFilter(Context context) {
		this.contactService = ContactService.getInstance(context);
	}

	public static ContactHarassFilter getInstance(Context context) {
		if ((instance == null) && (context == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new ContactHarassFilter(context);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context context, String number) {
		boolean flag;
		// hasContact is checked first, so a saved contact never reaches blockCall. An unknown
		// number goes straight to blockCall, and its result is returned.
		if (this.contactService.hasContact(number)) {
			flag = false;
		} else {
			flag = blockCall(context, number, 2, null);
		}

		return flag;
	}
}
