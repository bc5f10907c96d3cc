/*
 * Lets the user pick contacts from a letter-indexed list and add them to the whitelist. There is
 * no confirmation step: pressing the all-button processes every selected contact synchronously on
 * the UI thread. For each contact, it adds a whitelist entry with the region as content. It then
 * returns that number's blocked call records to the call log via RecordCallsService, and its
 * blocked SMS records to the SMS store via smsService. A toast follows and the screen closes. The
 * letter strip works as on the blacklist screen, sharing ContactAdapter's static index.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.harass.ContactAdapter;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.ContactsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.MyLetterListView;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.List;

public class HarassConstantWhiteListActivity extends BaseActivity implements
		View.OnClickListener {
	ListView listView;
	private MyLetterListView letterListView;

	ContactAdapter contactAdapter;
	TextView overlayText;
	private WhiteListService whiteListService;
	private TitleBar titleBar;
	private RegionsService regionsService;
	private SmsService smsService;
	private SmsHistoryService smsHistoryService;
	private CallHistoryService callHistoryService;
	private ButtonAll allButton;
	Handler handler;
	OverlayThread overlayThread;

	/**
	 * Builds the contact list from ContactService's filtered contacts and wires the letter strip,
	 * the overlay, the cancel button and the all-button.
	 */
	private void initUI() {
		this.listView = ((ListView) findViewById(R.id.resource_list));
		List<ContactsEntry> contacts = ContactService.getInstance(
				HarassConstantWhiteListActivity.this).getContactsFiltered(true);
		this.contactAdapter = new ContactAdapter(this, R.layout.sub_contacts,
				contacts, true);

		this.listView.setAdapter(this.contactAdapter);
		this.letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);

		this.letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		this.overlayText = ((TextView) findViewById(R.id.MyLetterListView_overylay));
		// INVISIBLE keeps the overlay's layout space until it is first shown.
		this.overlayText.setVisibility(View.INVISIBLE);

		titleBar = (TitleBar) findViewById(R.id.assass_common_title);
		titleBar.hideRightButton();
		titleBar.setLeftButton(getResources().getString(R.string.common_cancel), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		allButton = (ButtonAll) findViewById(R.id.harass_constantwhitelist_resource_allbutton);
		allButton.setTitle(getResources().getString(R.string.common_whitelist));
		allButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.harass_constantwhitelist_resource_allbutton: {

			// The adapter's current selection; an empty one closes the screen without adding
			// anything.
			List<ContactsEntry> entries = contactAdapter.selectedEntries;
			
			if(entries.size()==0){
				Toast.makeText(getApplicationContext(), R.string.no_contact_selected, Toast.LENGTH_SHORT).show();
				finish();
				break;
			}
			// Runs on the UI thread, and each contact costs a region lookup plus several store
			// reads and writes, so large selections delay the UI.
			for(ContactsEntry contactsEntry:entries){
				WhiteListItem item=new WhiteListItem();
				item.name=contactsEntry.getName();
				item.number=contactsEntry.getNumber();
				// The region of the number is stored as the entry's content, as on the blacklist
				// screen.
				item.content=regionsService.getRegion(item.number);
				
				whiteListService.addItem(item);
				
				// Blocked call records leave the blocked list (addList deletes them) and go back to
				// the call log.
				List<CallHistory> callHistories=callHistoryService.findByNumber(item.number);
				callHistoryService.addList(callHistories);
				// The same list read from callHistoryService is written into the call log.
				RecordCallsService.getInstance(this).insertCallHistory(callHistories);
				
				// The SMS records saved by number are read, passed to saveHistoryList, and then
				// inserted back into the SMS store through smsService.
				List<SmsHistory> smsHistories=smsHistoryService.getHistoryByAddress(item.number);
				smsHistoryService.saveHistoryList(smsHistories);
				
				smsService.insertHistory(smsHistories);
             }
			// One toast is shown after all contacts are handled.
			Toast.makeText(getApplicationContext(), R.string.join_whitelist_success, Toast.LENGTH_SHORT).show();
			this.finish();
			break;

		}
		case R.id.common_return_button: {
			finish();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.harass_constantwhitelist_resource);
		// onClick uses these services, so they must be obtained before any click can arrive.
		this.whiteListService = WhiteListService.getInstance(this);
		this.regionsService = RegionsService.getInstance(this);
		this.callHistoryService = CallHistoryService.getInstance(this);
		this.smsHistoryService = SmsHistoryService.getInstance(this);
		this.smsService = SmsService.getInstance(this);
		handler = new Handler();
		overlayThread = new OverlayThread();
		initUI();
	}

	/**
	 * Same behaviour as the blacklist screen: an unknown letter does nothing; a known letter
	 * scrolls to its index, shows the matching title, and restarts a 1.5 s hide timer.
	 */
	class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
		@Override
		public void onTouchingLetterChanged(String letter) {
			if (ContactAdapter.indexMap.get(letter) != null) {
				int index = ContactAdapter.indexMap.get(letter);
				HarassConstantWhiteListActivity.this.listView
						.setSelection(index);
				HarassConstantWhiteListActivity.this.overlayText
						.setText(ContactAdapter.indexTitles[index]);
				HarassConstantWhiteListActivity.this.overlayText
						.setVisibility(View.VISIBLE);
				HarassConstantWhiteListActivity.this.handler
						.removeCallbacks(overlayThread);
				HarassConstantWhiteListActivity.this.handler.postDelayed(
						overlayThread, 1500L);
			}
		}
	}

	/**
	 * Posted to the main-thread handler rather than run as a separate thread; it hides the overlay
	 * with GONE.
	 */
	class OverlayThread implements Runnable {
		@Override
		public void run() {
			overlayText.setVisibility(View.GONE);
		}
	}
}
