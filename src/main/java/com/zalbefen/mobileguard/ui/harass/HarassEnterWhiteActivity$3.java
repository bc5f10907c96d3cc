/*
 * Handles the left button of the black-to-white confirmation dialog by closing it, so nothing is
 * saved and the number stays on the black list.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class HarassEnterWhiteActivity$3 implements View.OnClickListener {
	final HarassEnterWhiteActivity activity;
	final DialogFactory dialog;

	HarassEnterWhiteActivity$3(HarassEnterWhiteActivity activity,
			DialogFactory dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
