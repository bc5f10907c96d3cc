/*
 * Asks the activity to show the managed help dialog, which onCreateDialog builds for the id
 * R.id.textView2.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.view.View;

import com.zalbefen.mobileguard.R;

class CloudBase$2 implements View.OnClickListener {
	final CloudBase base;

	CloudBase$2(CloudBase base) {
		this.base = base;
	}

	@Override
	public void onClick(View view) {
		base.showDialog(R.id.textView2);
	}
}
