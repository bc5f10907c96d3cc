/*
 * Lets the user pick a number from the call log. onCreate binds an empty records list to a
 * RecordCalls adapter. Each onResume clears the list and starts ReadReccordCalls, which loads
 * entries in the background, appends them to that same list and refreshes the adapter. A row tap
 * returns the number. Back returns RESULT_CANCELED.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.cloudanalysis.adapter.RecordCalls;
import com.zalbefen.mobileguard.ui.cloudanalysis.util.CustomProgressDialog;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CallsLogActivity extends CloudBase {
	private TitleBar titleBar;
	private ListView listView;
	List records ;
	private ListAdapter adapter;

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}
	AdapterView.OnItemClickListener itemClickListener = new CallsLogActivity$2(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_phonemanager_contact_list);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		listView = (ListView) findViewById(R.id.contact_list);
		titleBar.setTitle(getString(R.string.checked_phone_number));
		titleBar.setActionButton(getString(R.string.Generic_Return), new CallsLogActivity$1(this));
		records = new ArrayList();
		adapter = new RecordCalls(this,R.layout.listitem_phonemanager_record_call,records,false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	static List getRecords(CallsLogActivity activity) {
		return activity.records;
	}

	static ListAdapter getAdapter(CallsLogActivity activity) {
		return activity.adapter;
	}

	/**
	 * Makes the shared dialog non-cancelable before handing it out, so the user cannot dismiss it
	 * mid-load.
	 */
	static CustomProgressDialog getProgressDialog(CallsLogActivity activity) {
		activity.progressDialog.setCancelable(false);
		return activity.progressDialog;
	}
	
	@Override
	protected void onResume() {
		// Clearing before the reload stops repeated returns to this screen from duplicating rows.
		records.clear();
		new ReadReccordCalls(this).execute("");
		super.onResume();
	}

}
