/*
 * Opens an operations list for a tapped call-history row. The tapped position indexes the
 * activity's histories list, which must be the list behind the adapter. The record's number
 * becomes the dialog title, and the nested listener receives both the dialog and the record.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.support.DialogFactory;

/**
 * 列表组件点击监听
 * 
 */
class HarassCallBlockListActivity$1 implements OnItemClickListener {

	final HarassCallBlockListActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {

		final CallHistory history = activity.histories.get(position);
		String title = history.number;
		final DialogFactory factory = new DialogFactory(
				activity, title);
		factory.showListItems(R.array.blocked_call_operation,
				new HarassCallBlockListActivity$1$1(this, factory, history));
		factory.show();
	}

	HarassCallBlockListActivity$1(HarassCallBlockListActivity activity) {
		super();
		this.activity = activity;
	}
}
