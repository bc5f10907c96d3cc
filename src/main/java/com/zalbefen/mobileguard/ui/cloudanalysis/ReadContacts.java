/*
 * Loads contacts for ContactsActivity off the UI thread. onPreExecute shows the progress dialog.
 * doInBackground fetches the list from ContactService. onPostExecute appends the results to the
 * activity's list, refreshes the adapter and dismisses the dialog.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.os.AsyncTask;
import android.widget.BaseAdapter;

import com.zalbefen.mobileguard.biz.harass.ContactService;

import java.util.ArrayList;
import java.util.List;

public class ReadContacts extends AsyncTask<Object, Object, Object>{
	private List results;
private ContactsActivity activity;
	public ReadContacts(ContactsActivity activity) {
		super();
		this.activity = activity;
		results = new ArrayList<>();
	}
	private void notifyAdapter(){
		((BaseAdapter)ContactsActivity.getAdapter(activity)).notifyDataSetChanged();
	}
	@Override
	protected Object doInBackground(Object... params) {
		// Replaces results with the list returned by the service. The activity's list is touched
		// only later, on the UI thread.
		results = ContactService.getInstance(activity).getContactsFiltered(false);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		ContactsActivity.getContacts(activity).addAll(results);
		// addAll has already copied the references into the activity's list, so clearing empties
		// only the returned list.
		results.clear();
		notifyAdapter();
		ContactsActivity.getProgressDialog(activity).dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		ContactsActivity.getProgressDialog(activity).show();
		results.clear();
		notifyAdapter();
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}

}
