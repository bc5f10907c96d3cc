/*
 * Sends the add prompt's two buttons to two background tasks: the right button runs the full
 * black-list routine, and the left button only writes black-list rows.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalbefen.mobileguard.R;

/**
 * 添加黑名单对话框的点击监听
 * 
 */
class HarassCallBlackListActivity$3 implements OnClickListener {

	final HarassCallBlackListActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_right_button:
			// The prompt is closed first. The null and isShowing checks make this do nothing when
			// no prompt was built or it is already gone.
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			new HarassCallBlackListActivity$3$1(this).execute("");
			
			break;
		case R.id.dialog_left_button:
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			new HarassCallBlackListActivity$3$2(this).execute("");
			break;
		default:
			break;
		}
	}

	HarassCallBlackListActivity$3(HarassCallBlackListActivity activity) {
		super();
		this.activity = activity;
	}
}
