package com.zalbefen.mobileguard.ui.harass;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalbefen.mobileguard.R;

/**
 * Delete-prompt buttons. Right removes the selected white-listed numbers and closes the screen.
 * Left only dismisses the delete prompt.
 */
class HarassCallBlackListActivity$2 implements OnClickListener {

	final HarassCallBlackListActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_right_button:
			activity.deleteFromWhite();
			activity.finish();
			break;
		case R.id.dialog_left_button:
			
			if (activity.deleteDialog != null && activity.deleteDialog.isShowing()) {
				activity.deleteDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

	HarassCallBlackListActivity$2(HarassCallBlackListActivity activity) {
		super();
		this.activity = activity;
	}
}
