/*
 * Caches a log row's icon and two text views; RecordAdapter stores it as the row view's tag.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.widget.ImageView;
import android.widget.TextView;

class RecordAdapterViewHolder {
	
	final RecordAdapter adapter;
	
	ImageView iconView;
	TextView titleText;
	TextView detailText;
	
	RecordAdapterViewHolder(RecordAdapter adapter) {
		this.adapter = adapter;
	}
}
