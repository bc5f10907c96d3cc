/*
 * Keeps a context and an optional PopupWindow, and lets callers close that popup.
 */
package com.zalbefen.mobileguard.module.softmanager;

import android.content.Context;
import android.util.Log;
import android.widget.PopupWindow;
import android.widget.TextView;

public class FloatView {

	TextView titleView = null;
	TextView summaryView = null;
	TextView hintView = null;
	TextView footerView = null;

	protected Context context;
	PopupWindow popupWindow;

	public FloatView(Context context) {
		this.context = context;
		popupWindow = null;
	}

	/**
	 * Clearing the field after dismissing makes a later call only log "dismiss", so calling this
	 * twice is harmless.
	 */
	public void dismissPopup() {
		Log.d("PopWin", "dismiss");
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
			Log.d("PopWin", "dismiss ok");
		}
	}
}
