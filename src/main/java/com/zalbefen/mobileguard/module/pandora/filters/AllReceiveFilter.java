/*
 * Singleton filter that never intercepts: shouldIntercept returns false for every number without
 * touching any service. getInstance throws only when no instance exists yet and the context is
 * null.
 */
package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

public class AllReceiveFilter
		extends HarassFilter {
	private static AllReceiveFilter instance;

	private AllReceiveFilter(Context context) {
	}

	public static AllReceiveFilter getInstance(Context context) {
		if ((instance == null) && (context == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new AllReceiveFilter(context);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context context, String number) {
		return false;
	}
}
