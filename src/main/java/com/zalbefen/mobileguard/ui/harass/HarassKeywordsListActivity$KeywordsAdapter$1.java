/*
 * Per-row delete-button listener that builds a new confirmation dialog for its keyword item and
 * stores it in the activity's deleteDialog field. A dialog still showing is dismissed first, so
 * the field always names the dialog on screen and the nested listeners, which dismiss through that
 * field, close the right one. The left button confirms deletion and the middle button cancels.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.KeywordItem;
import com.zalbefen.mobileguard.support.DialogFactory;

class HarassKeywordsListActivity$KeywordsAdapter$1 implements
		View.OnClickListener {
	final HarassKeywordsListActivity$KeywordsAdapter adapter;
	final KeywordItem keywordItem;

	HarassKeywordsListActivity$KeywordsAdapter$1(
			HarassKeywordsListActivity$KeywordsAdapter adapter, KeywordItem keywordItem) {
		super();
		this.adapter = adapter;
		this.keywordItem = keywordItem;
	}

	@Override
	public void onClick(View v) {
		if ((this.adapter.activity.deleteDialog != null) && (this.adapter.activity.deleteDialog.isShowing()))
			this.adapter.activity.deleteDialog.dismiss();
		this.adapter.activity.deleteDialog = new DialogFactory(this.adapter.activity);
		this.adapter.activity.deleteDialog.setTitle(R.string.reminder);
		this.adapter.activity.deleteDialog.setMessage(R.string.prompt_to_be_deleted);
		this.adapter.activity.deleteDialog.leftButton
				.setOnClickListener(new HarassKeywordsListActivity$KeywordsAdapter$1$1(this));
		this.adapter.activity.deleteDialog.middleButton
				.setOnClickListener(new HarassKeywordsListActivity$KeywordsAdapter$1$2(this));
		this.adapter.activity.deleteDialog.show();
	}
}
