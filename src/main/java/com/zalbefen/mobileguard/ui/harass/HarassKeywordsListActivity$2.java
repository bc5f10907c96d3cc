/*
 * Handles the add dialog's left button by checking the typed keyword and storing it. A keyword
 * that contains a plain space, is empty or has more than six characters gets the same error toast,
 * so "abc def" and "abcdefg" fail while "abcdef" passes; a keyword already stored gets a different
 * toast.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.KeywordItem;

class HarassKeywordsListActivity$2 implements View.OnClickListener {
	final HarassKeywordsListActivity activity;

	HarassKeywordsListActivity$2(
			HarassKeywordsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String keyword = this.activity.keywordInput.getText().toString();
		if (keyword.indexOf(" ") != -1) {
			Toast.makeText(this.activity.getApplicationContext(),
					R.string.keywordsm_add_error, Toast.LENGTH_SHORT).show();
		} else if (keyword.length() == 0) {
			Toast.makeText(this.activity.getApplicationContext(),
					R.string.keywordsm_add_error, Toast.LENGTH_SHORT).show();
		} else if (keyword.length() > 6) {
			Toast.makeText(this.activity.getApplicationContext(),
					R.string.keywordsm_add_error, Toast.LENGTH_SHORT).show();
		} else if (this.activity.keywordsService.getKeywords().contains(keyword)) {
			Toast.makeText(this.activity.getApplicationContext(), R.string.keywordsm_error,
					Toast.LENGTH_SHORT).show();
		} else {
			KeywordItem item = new KeywordItem();
			item.keyword = keyword;
			this.activity.keywordsService.add(item);
			// Cleared because the same dialog and input field are shown again on the next add.
			this.activity.keywordInput.setText("");
			this.activity.initData();
			if (this.activity.addDialog.isShowing())
				this.activity.addDialog.dismiss();
		}

	}
}
