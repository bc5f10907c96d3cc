/*
 * Title-bar back listener for the black-list picker; a click only calls finish() on the owning
 * activity.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;
import android.view.View.OnClickListener;

class HarassCallBlackListActivity$1 implements OnClickListener {

	final HarassCallBlackListActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	HarassCallBlackListActivity$1(HarassCallBlackListActivity activity) {
		super();
		this.activity = activity;
	}
}
