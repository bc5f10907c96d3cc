/*
 * Shows the stored blocked-call history and links to the settings and call-report screens.
 * onCreate gets the services and the type labels before calling initUI and initData, because
 * initData needs both to format rows. Each row puts number, formatted time and type label into a
 * SimpleAdapter. histories keeps the records in the same order, so a tapped position finds its
 * record.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.CallHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class HarassCallBlockListActivity extends BaseActivity implements
		OnClickListener {

	private ListView listView;
	private SimpleAdapter adapter;

	CallHistoryService callHistoryService;

	BlackListService blackListService;
	WhiteListService whiteListService;
	RegionsService regionsService;

	/**
	 * These labels from harass_call_types are indexed directly by a record's type, so every stored
	 * type must fall within the array's bounds.
	 */
	private String[] typeNames;

	List<CallHistory> histories;

	/**
	 * Shows each record's millisecond timestamp in the default time zone as year-month-day with
	 * 24-hour time.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Builds a new adapter instead of updating the old one, so calling this after a deletion
	 * refreshes the list. histories is replaced at the same time, which keeps tap positions
	 * aligned.
	 */
	final void initData() {
		histories = callHistoryService.getAll();
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		for (CallHistory history : histories) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("number", history.number);
			map.put("time", dateFormat.format(new Date(history.date)));
			map.put("type", typeNames[history.type]);
			data.add(map);
		}
		adapter = new SimpleAdapter(this, data, R.layout.block_call_item,
				new String[] { "number", "time", "type" }, new int[] {
						R.id.phone_number, R.id.time_info, R.id.call_type });
		listView.setAdapter(adapter);
	}
	
	/**
	 * This must run before initData, which sets the adapter on the listView found here.
	 */
	private void initUI() {
		((TextView) findViewById(R.id.title_text)).setText(R.string.title_text);
		findViewById(R.id.title_left).setOnClickListener(this);
		findViewById(R.id.title_right).setOnClickListener(this);
		findViewById(R.id.report_call).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.blocked_calls_item_list);
		listView.setOnItemClickListener(new HarassCallBlockListActivity$1(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.title_left:
			finish();
			break;
		// 设置
		case R.id.title_right:
			startActivity(new Intent(this, HarassSettingsActivity.class));
			break;
		// 举报电话
		case R.id.report_call:
			startActivity(new Intent(this, HarassReportCallActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.harass_call_history_activity);
		callHistoryService = CallHistoryService.getInstance(this);
		blackListService = BlackListService.getInstance(this);
		whiteListService = WhiteListService.getInstance(this);
		regionsService = RegionsService.getInstance(this);
		typeNames = getResources().getStringArray(R.array.harass_call_types);
		initUI();
		initData();
	}
	
	
}
