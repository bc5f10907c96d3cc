/*
 * Loads SMS entries for SmsLogActivity in the same order as the call loader. It refreshes the
 * adapter and shows the dialog first, then fetches from SmsService in the background. On the UI
 * thread it appends the results to the activity's entries list, refreshes the adapter and
 * dismisses the dialog.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.os.AsyncTask;
import android.widget.BaseAdapter;

import com.zalbefen.mobileguard.biz.harass.SmsService;

import java.util.ArrayList;
import java.util.List;

public class ReadReccordSMS extends AsyncTask<Object, Object, Object>{
	private List results;
private SmsLogActivity activity;
	public ReadReccordSMS(SmsLogActivity activity) {
		super();
		this.activity = activity;
		results = new ArrayList<>();
	}
	private void notifyAdapter(){
		((BaseAdapter)SmsLogActivity.getAdapter(activity)).notifyDataSetChanged();
	}
	@Override
	protected Object doInBackground(Object... params) {
		// This loader passes true, where the contact and call loaders pass false.
		results = SmsService.getInstance(activity).getSmsEntries(true);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Appending keeps whatever the entries list already holds, so the results add to earlier
		// rows rather than replace them.
		SmsLogActivity.getEntries(activity).addAll(results);
		results.clear();
		notifyAdapter();
		SmsLogActivity.getProgressDialog(activity).dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		results.clear();
		notifyAdapter();
		SmsLogActivity.getProgressDialog(activity).show();
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}

}
