/*
 * Background job behind the add prompt's left button. It writes each selected entry to the black
 * list but, unlike the activity's addAllToBlackList, leaves message threads, call records and
 * history status untouched. The progress dialog, toast and finish follow the same order as in the
 * sibling task.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallsEntry;

class HarassCallBlackListActivity$3$2 extends AsyncTask<String,Void,String> {
	final HarassCallBlackListActivity$3 outer;
	ProgressDialog progressDialog;

	@Override
	protected String doInBackground(String[] params) {
		for (CallsEntry entry : outer.activity.entries) {
			BlackListItem item = new BlackListItem();
			// A name is stored only when it differs from the number, so an entry whose display
			// name is the bare number gets no name.
			if (!entry.getName().equals(entry.getNumber())) {
				item.name = entry.getName();
			}
			item.number = entry.getNumber();
			item.mode = 3;
			item.content = outer.activity.regionsService.getRegion(item.number);
			outer.activity.blackListService.addItem(item);
		}
		return null;

	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		Toast.makeText(outer.activity.getApplicationContext(), R.string.add_toast, Toast.LENGTH_SHORT).show();
		outer.activity.finish();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setCancelable(false);
		progressDialog.show();
		super.onPreExecute();
	}

	HarassCallBlackListActivity$3$2(HarassCallBlackListActivity$3 outer) {
		super();
		this.outer = outer;
		progressDialog = new ProgressDialog(outer.activity);
	}
}
