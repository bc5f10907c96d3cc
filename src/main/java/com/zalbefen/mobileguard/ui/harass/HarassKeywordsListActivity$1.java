/*
 * Closes the keyword list screen when the title bar's left (back) button is pressed.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

class HarassKeywordsListActivity$1 implements View.OnClickListener {
	final HarassKeywordsListActivity activity;

	HarassKeywordsListActivity$1(
			HarassKeywordsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
