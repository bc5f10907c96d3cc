/*
 * Title-bar return handler: closes the call-log picker without calling setResult.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.view.View;

class CallsLogActivity$1 implements View.OnClickListener {
	final CallsLogActivity activity;

	CallsLogActivity$1(CallsLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
