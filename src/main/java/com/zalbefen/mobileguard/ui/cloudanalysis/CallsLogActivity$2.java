/*
 * When a row is tapped, returns that call record's number in the "number" extra with RESULT_OK,
 * then closes the screen.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalbefen.mobileguard.ui.cloudanalysis.entry.CallEntry;

class CallsLogActivity$2 implements AdapterView.OnItemClickListener {
	final CallsLogActivity activity;

	CallsLogActivity$2(CallsLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position indexes records directly, so each element must be a CallEntry, stored in the
		// same order the adapter shows.
		intent.putExtra("number",
				((CallEntry) CallsLogActivity.getRecords(activity)
						.get(position)).getNumber());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
