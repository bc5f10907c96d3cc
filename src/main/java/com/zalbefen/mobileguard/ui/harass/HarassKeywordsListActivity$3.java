/*
 * Handles the add dialog's middle button: it clears any typed keyword and closes the dialog if it
 * is showing, storing nothing.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

class HarassKeywordsListActivity$3 implements View.OnClickListener {
	final HarassKeywordsListActivity activity;

	HarassKeywordsListActivity$3(
			HarassKeywordsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.addDialog.isShowing()) {
			this.activity.keywordInput.setText("");
			this.activity.addDialog.dismiss();
		}
	}
}
