/*
 * Lazily created singleton filter that tries to end every checked call, logging it with type 3 and
 * no default name. The constructor ignores its context. shouldIntercept returns blockCall's
 * result, which is true whenever no exception is thrown, even if no call was actually ended.
 */
package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

public class AllBlockHarassFilter
		extends HarassFilter {
	private static AllBlockHarassFilter instance;

	private AllBlockHarassFilter(Context context) {
	}

	public static AllBlockHarassFilter getInstance(Context context) {
		if ((instance == null) && (context == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new AllBlockHarassFilter(context);
		}
		return instance;
	}

	@Override
	public boolean shouldIntercept(Context context, String number) {
		return blockCall(context, number, 3, null);
	}
}
