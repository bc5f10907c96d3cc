/*
 * Loads call records for CallsLogActivity. The adapter is refreshed and the progress dialog shown
 * before loading. RecordCallsService.getCallEntries(false) runs in the background. Then, on the UI
 * thread, the results are appended to the activity's records list, the adapter is refreshed and
 * the dialog is dismissed.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.os.AsyncTask;
import android.widget.BaseAdapter;

import com.zalbefen.mobileguard.biz.harass.RecordCallsService;

import java.util.ArrayList;
import java.util.List;

public class ReadReccordCalls extends AsyncTask<Object, Object, Object>{
	private List results;
private CallsLogActivity activity;
	public ReadReccordCalls(CallsLogActivity activity) {
		super();
		this.activity = activity;
		results = new ArrayList<>();
	}
	private void notifyAdapter(){
		((BaseAdapter)CallsLogActivity.getAdapter(activity)).notifyDataSetChanged();
	}
	@Override
	protected Object doInBackground(Object... params) {
		// Only onPostExecute writes to the activity's records list, so the adapter's data changes
		// only on the UI thread.
		results = RecordCallsService.getInstance(activity).getCallEntries(false);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		CallsLogActivity.getRecords(activity).addAll(results);
		results.clear();
		notifyAdapter();
		CallsLogActivity.getProgressDialog(activity).dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		results.clear();
		notifyAdapter();
		CallsLogActivity.getProgressDialog(activity).show();
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}

}
