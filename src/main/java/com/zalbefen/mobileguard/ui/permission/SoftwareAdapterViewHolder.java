/*
 * Caches the header and row views of an all-apps list row, so SoftwareAdapter can rebind a
 * recycled view without looking up its child views again.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SoftwareAdapterViewHolder {
	
	final SoftwareAdapter adapter;
	
	LinearLayout headerLayout;
	TextView titleText;
	TextView countText;
	ImageView iconView;
	TextView nameText;
	TextView detailText;
	
	SoftwareAdapterViewHolder(SoftwareAdapter adapter) {
		this.adapter = adapter;
	}
}
