/*
 * Confirms a row's deletion: it deletes through the service, passing the row item's type field as
 * the id, reloads the list, then closes the delete dialog.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

class HarassKeywordsListActivity$KeywordsAdapter$1$1 implements
		View.OnClickListener {
	final HarassKeywordsListActivity$KeywordsAdapter$1 parent;

	HarassKeywordsListActivity$KeywordsAdapter$1$1(
			HarassKeywordsListActivity$KeywordsAdapter$1 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.adapter.activity.keywordsService.deleteById(this.parent.keywordItem.type);
		this.parent.adapter.activity.initData();
		this.parent.adapter.activity.deleteDialog.dismiss();
	}
}
