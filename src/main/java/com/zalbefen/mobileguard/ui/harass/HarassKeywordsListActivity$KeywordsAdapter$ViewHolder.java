/*
 * Caches a keyword row's title text and delete button, so a recycled row view skips the
 * findViewById lookups.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.widget.Button;
import android.widget.TextView;

class HarassKeywordsListActivity$KeywordsAdapter$ViewHolder {
	public TextView titleText;
	public Button deleteButton;
	final HarassKeywordsListActivity$KeywordsAdapter adapter;

	HarassKeywordsListActivity$KeywordsAdapter$ViewHolder(
			HarassKeywordsListActivity$KeywordsAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
