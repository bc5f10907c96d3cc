/*
 * Describes one tab by its id, together with enabled and visible flags and a position that starts
 * at 1. Two TabModels are equal when their tab ids match.
 */
package com.zalbefen.mobileguard.module.softmanager;

import android.content.Context;

import com.tencent.tmsecure.common.TMSApplication;

/** Model class for a tab */
public final class TabModel {

	private int tabId;
	/**
	 * Taken from TMSApplication when each instance is constructed.
	 */
	private Context context = TMSApplication.getApplicaionContext();
	private boolean enabled = true;
	private boolean visible = true;

	private int position = 1;

	@Override
	public boolean equals(Object o) {
		// The cast has no type check, so a non-TabModel argument throws ClassCastException and
		// null throws NullPointerException.
		TabModel suspect = (TabModel) o;
		if (suspect.tabId == this.tabId) {
			return true;
		}
		return false;
	}
}
