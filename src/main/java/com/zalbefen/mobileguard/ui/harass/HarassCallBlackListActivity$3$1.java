/*
 * Background job behind the add prompt's right button. It shows a progress dialog that cannot be
 * cancelled, runs the activity's full black-list routine off the UI thread, then dismisses the
 * dialog, shows a toast and closes the activity.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;

class HarassCallBlackListActivity$3$1 extends AsyncTask<String,Void,String> {
	final HarassCallBlackListActivity$3 outer;
	ProgressDialog progressDialog;

	@Override
	protected String doInBackground(String[] params) {
		
		// This reads the activity's entries field, which onClick fills with the selection before
		// any prompt appears.
		outer.activity.addAllToBlackList();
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

	HarassCallBlackListActivity$3$1(HarassCallBlackListActivity$3 outer) {
		super();
		this.outer = outer;
		progressDialog = new ProgressDialog(outer.activity);
	}
}
