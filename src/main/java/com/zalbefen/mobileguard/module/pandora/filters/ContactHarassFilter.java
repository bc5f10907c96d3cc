package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.ContactService;

/**
 * Used for block mode 2: ends every call whose number is not a known contact.
 */
public class ContactHarassFilter
		extends HarassFilter {
	private static ContactHarassFilter instance;
	private ContactService contactService;

	private ContactHarassFilter(Context context) {
		this.contactService = ContactService.getInstance(context);
	}

	public static ContactHarassFilter getInstance(Context paramContext) {
		if ((instance == null) && (paramContext == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new ContactHarassFilter(paramContext);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context paramContext, String paramString) {
		boolean flag;
		// Any number found among the contacts is let through without logging.
		if (this.contactService.hasContact(paramString)) {
			flag = false;
		} else {
			// Logged with type 2 and no default name.
			flag = blockCall(paramContext, paramString, 2, null);
		}

		return flag;
	}
}
