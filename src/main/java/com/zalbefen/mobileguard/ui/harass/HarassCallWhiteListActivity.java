/*
 * Lists filtered call entries from RecordCallsService with a selectable adapter and adds the
 * ticked ones to the white list. onCreate gets the white-list and region services, then initUI
 * loads the entries, builds the adapter and wires the title bar and the add-all button. On an
 * add-all click each selected entry becomes a WhiteListItem with its region looked up. The call
 * and SMS interception histories for its number are then fetched and handed on to the history
 * services. The screen closes after the click whether or not anything was selected.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.harass.CallAdapter;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.CallsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.List;

/**
 * 
 * 类说明:白名单列表， 主要的信息都是从CallsEntry而来
 */
public class HarassCallWhiteListActivity extends BaseActivity implements
		OnClickListener {

	private ListView listView;
	private CallAdapter adapter;
	private WhiteListService whiteListService;
	private RegionsService regionsService;
	private SmsHistoryService smsHistoryService;
	/** 通话历史记录service,用来记录白名单的通话历史拦截记录 */
	private CallHistoryService callHistoryService;
	private TitleBar titleBar;
	private ButtonAll addAllButton;

	private SmsService smsService;

	/**
	 * initUI:(初始化控件). <br/>
	 * 
	 */
	private void initUI() {
		listView = (ListView) findViewById(R.id.harass_call_white_list);
		callHistoryService = CallHistoryService.getInstance(this);
		smsHistoryService = SmsHistoryService.getInstance(this);
		smsService = SmsService.getInstance(this);
		RecordCallsService service = RecordCallsService.getInstance(this);
		// The adapter tracks ticked rows in its selectedEntries list, which onClick reads when the
		// add-all button is pressed.
		List<CallsEntry> list = service.getFilteredCalls(true);
		adapter = new CallAdapter(this, R.layout.harass_callhistory_item, list,
				true);
		listView.setAdapter(adapter);

		addAllButton = (ButtonAll) findViewById(R.id.add_whitelist_all);
		addAllButton.setOnClickListener(this);
		addAllButton.setTitle(getResources().getString(R.string.white_list_add));
		titleBar = (TitleBar) findViewById(R.id.harass_record_tilte);
		// 隐藏右边按钮
		titleBar.hideRightButton();
		titleBar.setLeftButton(getResources().getString(R.string.back),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	/**
	 * onClick: 按钮的响应事件.
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		// Only the add-all button id is handled here; any other id does nothing.
		switch (v.getId()) {
		case R.id.add_whitelist_all: {
			List<CallsEntry> entries = adapter.selectedEntries;
			// With nothing ticked the user is told so and the screen closes without adding
			// anything.
			if (entries.size() == 0) {
				Toast.makeText(getApplicationContext(),
						R.string.harass_call_not_choose, Toast.LENGTH_SHORT)
						.show();
				finish();
				return;
			}
			for (CallsEntry entry : entries) {
				WhiteListItem item = new WhiteListItem();
				// An entry whose name equals its number leaves item.name unset, so only a name
				// distinct from the number is stored.
				if (!entry.getName().equals(entry.getNumber())) {
					item.name = entry.getName();
				}
				item.number = entry.getNumber();
				// regionsService is set in onCreate before initUI runs, so it is ready by the time
				// any click arrives.
				item.region = regionsService.getRegion(item.number);
				whiteListService.addItem(item);
				/* 保存白名单的通话历史拦截记录 */
				List<CallHistory> historyList = callHistoryService
						.findByNumber(entry.getNumber());
				callHistoryService.addList(historyList);
				RecordCallsService.getInstance(this).insertCallHistory(historyList);

				/* 保存白名单的短信历史拦截记录 */
				List<SmsHistory> smsHistoryList = smsHistoryService
						.getHistoryByAddress(entry.getNumber());
				smsHistoryService.saveHistoryList(smsHistoryList);

				smsService.insertHistory(smsHistoryList);
			}
			Toast.makeText(getApplicationContext(),
					R.string.harass_call_add_whitelist,
					Toast.LENGTH_SHORT).show();
			finish();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.harass_call_white_list);
		// These two services are used only in onClick, so they are fetched here while initUI
		// fetches the rest.
		this.whiteListService = WhiteListService.getInstance(this);
		this.regionsService = RegionsService.getInstance(this);
		initUI();
	}

}
