/*
 * Closes the white-list entry screen when the title bar's back button is pressed.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

class HarassEnterWhiteActivity$1 implements View.OnClickListener {
	final HarassEnterWhiteActivity activity;

	HarassEnterWhiteActivity$1(HarassEnterWhiteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
