/*
 * Lets the user pick SMS entries and add their numbers to the whitelist. The entries come from
 * SmsService via getSmsEntries(false) and are shown through SmsAdapter, whose selectedEntries
 * holds the picks. Pressing the bottom button turns each pick into a WhiteListItem and hands that
 * number's call and SMS history to the history services before the screen closes. onCreate sets
 * the whitelist and region services before initUI, and initUI sets the remaining services, so all
 * are ready before any click.
 */
package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbefen.mobileguard.adapter.harass.SmsAdapter;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.List;

public class HarassSmsWhiteListActivity extends BaseActivity implements
		View.OnClickListener {

	private TitleBar titleBar;
	private ButtonAll buttonAll;
	private WhiteListService whiteListService;
	private ListView listView;
	private SmsAdapter adapter;
	private SmsService smsService;
	private CallHistoryService callHistoryService;
	private SmsHistoryService smsHistoryService;
	private RegionsService regionsService;

	/*
	 * 初始化UI
	 */
	private void initUI() {
		listView = (ListView) findViewById(R.id.whitelist_listview);
		callHistoryService = CallHistoryService.getInstance(this);
		smsHistoryService = SmsHistoryService.getInstance(this);
		smsService = SmsService.getInstance(this);
		List<SmsEntry> list = SmsService.getInstance(this).getSmsEntries(false);
		adapter = new SmsAdapter(this, R.layout.g_item_whitelist_sms, list,
				true);
		listView.setAdapter(adapter);

		buttonAll = (ButtonAll) findViewById(R.id.buttonall);
		buttonAll.setTitle(getResources().getString(
				R.string.harass_addition_white_list));
		buttonAll.setOnClickListener(this);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.hideRightButton();
		titleBar.setLeftButton(
				getResources().getString(R.string.titlebar_back),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.buttonall:
			// With nothing selected the user is told to pick an entry and the screen closes
			// without adding anything.
			List<SmsEntry> entries = adapter.selectedEntries;
			if (entries.size() == 0) {
				Toast.makeText(getApplicationContext(),
						R.string.harass_select_entry_message, Toast.LENGTH_SHORT)
						.show();
				finish();
				break;
			}
			for (SmsEntry entry : entries) {
				WhiteListItem item = new WhiteListItem();
				// The entry body serves as the phone number and its note as the remark; the region
				// is looked up from that number.
				item.number = entry.getBody();
				item.remark = entry.getNote();
				item.region = regionsService.getRegion(item.number);
				whiteListService.addItem(item);
				// Call history found for the number goes both to addList and to
				// RecordCallsService, and the SMS history for the same address goes to both
				// saveHistoryList and SmsService, so each picked number makes four history calls
				// in one pass.
				List<CallHistory> historyList = callHistoryService
						.findByNumber(entry.getBody());
				callHistoryService.addList(historyList);
				RecordCallsService.getInstance(this).insertCallHistory(historyList);
				List<SmsHistory> smsHistoryList = smsHistoryService
						.getHistoryByAddress(entry.getBody());
				smsHistoryService.saveHistoryList(smsHistoryList);
				smsService.insertHistory(smsHistoryList);
			}
			// The success message shows once after the loop, whatever the number of entries.
			Toast.makeText(getApplicationContext(),
					R.string.harass_add_white_list_success, Toast.LENGTH_SHORT)
					.show();
			finish();
			break;
		
			case R.id.title_left_btn	:
				finish();
	
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_harass_crop_up_head);
		whiteListService = WhiteListService.getInstance(this);
		regionsService = RegionsService.getInstance(this);
		initUI();
	}
}
