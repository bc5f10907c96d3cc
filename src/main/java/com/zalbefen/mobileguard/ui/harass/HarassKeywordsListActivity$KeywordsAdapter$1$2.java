/*
 * Cancels a row's deletion by closing the current delete dialog, leaving the stored keywords
 * untouched.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

class HarassKeywordsListActivity$KeywordsAdapter$1$2 implements
		View.OnClickListener {
	final HarassKeywordsListActivity$KeywordsAdapter$1 parent;

	HarassKeywordsListActivity$KeywordsAdapter$1$2(
			HarassKeywordsListActivity$KeywordsAdapter$1 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.adapter.activity.deleteDialog.dismiss();
	}
}
