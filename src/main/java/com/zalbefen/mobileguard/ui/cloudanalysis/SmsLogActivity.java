/*
 * Screen that lists SMS records through a RecordSms adapter with check boxes hidden, and returns
 * the tapped record to its caller. onCreate binds the title bar and list view and gives the
 * adapter the entries list. onResume empties that list each time the screen comes to the front,
 * then starts a ReadReccordSMS task with this activity. A tap returns RESULT_OK, and back returns
 * RESULT_CANCELED.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.cloudanalysis.adapter.RecordSms;
import com.zalbefen.mobileguard.ui.cloudanalysis.util.CustomProgressDialog;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

/*
 * 读取短信记录
 * 
 */
public class SmsLogActivity extends  CloudBase   {

	/**
	 * The same list object is handed to the adapter and read by the item click listener, so all
	 * three see the same items.
	 */
	List entries;
	private TitleBar titleBar;
	private ListAdapter adapter;
	private ListView listView;

	static List getEntries(SmsLogActivity activity) {
		return activity.entries;
	}

	static ListAdapter getAdapter(SmsLogActivity activity) {
		return activity.adapter;
	}

	@Override
	public void onBackPressed() {
		// RESULT_CANCELED lets the caller tell a back press apart from a tapped entry, which
		// returns RESULT_OK.
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_log_activity);
		
		titleBar=(TitleBar)findViewById(R.id.titleBar);
		listView=(ListView)findViewById(R.id.list);
		titleBar.setTitle(getString(R.string.analysis_sms_calllog));
		titleBar.setActionButton(getString(R.string.cloud_recovery_recovery_cancel), new SmsLogActivity$1(this));

		entries = new ArrayList();
		adapter = new RecordSms(this,
				R.layout.device_backup_confirm_sms_entry, entries, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void onResume() {
		entries.clear();
		new ReadReccordSMS(this).execute("");
		super.onResume();
	}
	
	 /**
	  * This field is initialised when the activity is constructed, so it already exists when
	  * onCreate passes it to the list view.
	  */
	 AdapterView.OnItemClickListener itemClickListener = new SmsLogActivity$2(this);

	// 返回不可取消的进度对话框
	static CustomProgressDialog getProgressDialog(SmsLogActivity activity) {
		// This changes the inherited dialog itself, so it stays non-cancelable after this call as
		// well.
		activity.progressDialog.setCancelable(false);
		return activity.progressDialog;
	}

}
