package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

import com.zalbefen.mobileguard.biz.harass.WhiteListService;

class HarassEnterWhiteActivity$2 implements View.OnClickListener {
	final HarassEnterWhiteActivity activity;

	HarassEnterWhiteActivity$2(HarassEnterWhiteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The white-list write runs first. If the number read at click time is then on the white
		// list, it is removed from the black list.
		if (this.activity.editingItem != null) {
			this.activity.updateItem();
		} else {
			this.activity.add2WhiteList();
		}
		if (WhiteListService.getInstance(this.activity).isWhiteListed(this.activity.pendingNumber)) {
			this.activity.blackListService.removeByNumber(this.activity.pendingNumber);
		}
	}
}
