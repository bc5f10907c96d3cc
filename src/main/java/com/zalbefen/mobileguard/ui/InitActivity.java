/*
 * Shows the progress of data initialization as a scrolling list of messages. onCreate registers
 * itself with DataInitUtils, starts it, and records today's day of the year as the auto-update
 * date. Failure reasons are added to the list on the UI thread. When initialization finishes, the
 * screen waits 10 s, then either reports a database upgrade and relaunches the app 5 s later, or
 * reports completion and closes.
 */
package com.zalbefen.mobileguard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.util.DataInitUtils;
import com.zalbefen.mobileguard.util.IInitDataListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InitActivity extends BaseActivity implements IInitDataListener {
	ArrayAdapter<String> adapter;
	/**
	 * Backs the list; each update adds a line, rebuilds the adapter and scrolls to the last line.
	 */
	List<String> messages;
	ListView listView;
	private ConfigManager.Configuration config;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init_layout);
		config = ConfigManager.getConfiguration(InitActivity.this);
		listView = (ListView) findViewById(R.id.init_list_view);

		messages = new ArrayList<String>();

		adapter = new ArrayAdapter<String>(this, R.layout.list_item, R.id.list_item_tv, messages);
		listView.setAdapter(adapter);
		
		DataInitUtils dataInitUtils = DataInitUtils.getInstance(this);
		// The listener is set before startInit so that no callback is missed.
		dataInitUtils.setListener(this);
		dataInitUtils.startInit();

		Calendar c = Calendar.getInstance();
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		c.setTime(date);
		// Stores only the day of the year, for example 32 for February 1.
		config.setAutoUpdateDate(c.get(Calendar.DAY_OF_YEAR));
	}

	@Override
	public void onInitFinished() {
		// Runs on the list view's thread after a 10-second delay, so the final message appears
		// there.
		listView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// This static flag from SQLiteDbHelper decides between the restart path and the
				// normal finish.
				if (SQLiteDbHelper.upgrading) {
					messages.add(getString(R.string.db_upgrade_success));
					adapter = new ArrayAdapter<String>(InitActivity.this, R.layout.list_item, R.id.list_item_tv, messages);
					listView.setAdapter(adapter);
					listView.setSelection(messages.size() - 1);
					listView.postDelayed(new Runnable() {
						@Override
						public void run() {
							// 重新启动应用
							Intent intent = getBaseContext().getPackageManager()
									.getLaunchIntentForPackage(getBaseContext().getPackageName());
							// Relaunches the app's launch activity with CLEAR_TOP, then
							// System.exit ends the current process.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							System.exit(0);
						}
					}, 5000);

				}else {
					messages.add(getString(R.string.init_finished));
					adapter = new ArrayAdapter<String>(InitActivity.this, R.layout.list_item, R.id.list_item_tv, messages);
					listView.setAdapter(adapter);
					listView.setSelection(messages.size() - 1);
					finish();
				}
				
			}
		}, 10000);
	}

	@Override
	public void onInitFailed(final String reason) {
		

		// Switches to the UI thread so the list is changed there, whatever thread reports the
		// failure.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				messages.add(reason);
				adapter = new ArrayAdapter<String>(InitActivity.this, R.layout.list_item, R.id.list_item_tv, messages);
				listView.setAdapter(adapter);
				listView.setSelection(messages.size() - 1);
			}
		});
	}

}
