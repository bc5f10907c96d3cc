/*
 * Lets the user pick contacts from a letter-indexed list and add them to the blacklist. Pressing
 * the all-button reads the adapter's selection and checks each number against the whitelist. If
 * any match, dialog 0 offers to remove them from the whitelist, and its OK opens dialog 1. Dialog
 * 1 either moves the contacts together with their history, or only adds blacklist entries. Both
 * choices run in an AsyncTask behind a non-cancelable progress dialog, then show a toast and close
 * the screen. The dialog listeners share dialogFactory, contacts and conflictingContacts, which
 * onClick sets first.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.harass.ContactAdapter;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.ContactsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.MyLetterListView;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HarassConstantBlackListActivity extends BaseActivity implements
		View.OnClickListener {
	private RecordCallsService recordCallsService;
	ListView listView;
	ContactAdapter contactAdapter;
	TextView overlayText;
	private MyLetterListView letterListView;
	private TitleBar titleBar;
	private ButtonAll allButton;
	private WhiteListService whiteListService;
	private SmsService smsService;
	private SmsHistoryService smsHistoryService;
	private CallHistoryService callHistoryService;
	BlackListService blackListService;
	RegionsService regionsService;
	/**
	 * Set from the adapter's selection in onClick; both dialog-1 branches iterate it on a worker
	 * thread.
	 */
	List<ContactsEntry> contacts;
	/**
	 * Selected contacts whose numbers are already on the whitelist, rebuilt on each all-button
	 * press and read by deleteFromWhite.
	 */
	private List<ContactsEntry> conflictingContacts;
	Handler handler;
	/**
	 * One instance is reused so that removeCallbacks can cancel a hide that is still pending.
	 */
	OverlayThread overlayThread;

	/**
	 * Holds the most recently created dialog. The listeners dismiss through this field, so
	 * creating a dialog replaces what they will dismiss.
	 */
	DialogFactory dialogFactory = null;

	/**
	 * Needs onClick to have run first, because that is where whiteListService and
	 * conflictingContacts are assigned; before that both are null.
	 */
	final void deleteFromWhite() {
		for (ContactsEntry conflicting : this.conflictingContacts) {
			this.whiteListService.deleteByNumber(conflicting.getNumber());
		}
	}

	/**
	 * Fills the list with ContactService's filtered contacts, wires the letter strip, hides the
	 * overlay, and makes the title's left button close the screen.
	 */
	private void initUI() {
		listView = (ListView) findViewById(R.id.resource_list);
		List<ContactsEntry> entries = ContactService.getInstance(this)
				.getContactsFiltered(true);
		this.contactAdapter = new ContactAdapter(this, R.layout.sub_contacts,
				entries, true);
		listView.setAdapter(contactAdapter);

		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		
		
		overlayText = (TextView) findViewById(R.id.MyLetterListView_overylay);
		overlayText.setVisibility(View.INVISIBLE);
		allButton = (ButtonAll) findViewById(R.id.harass_constantblacklist_resource_allbutton);
		allButton.setOnClickListener(this);
		allButton
				.setTitle(getResources().getString(R.string.common_blacklist));

		//titleBar
		titleBar = (TitleBar) findViewById(R.id.assass_common_title);
		titleBar.hideRightButton();
		titleBar.setLeftButton(getResources().getString(R.string.common_cancel), new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Handles dialog 1. The left button calls moveToBlackList, which adds the blacklist entries
	 * and also marks and deletes history. The right button only adds the blacklist entries and
	 * leaves the SMS and call logs untouched. Each branch dismisses the dialog first.
	 */
	public View.OnClickListener blackDialogListener = new View.OnClickListener() {
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.dialog_left_button: {
				if (dialogFactory != null && dialogFactory.isShowing()) {
					dialogFactory.dismiss();
				}
				AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>(){
					// Created along with the task, shown on the UI thread in onPreExecute, and
					// dismissed in onPostExecute once the work has finished.
					ProgressDialog progressDialog = new ProgressDialog(HarassConstantBlackListActivity.this);
					@Override
					protected String doInBackground(String... params) {
						// Runs on a worker thread, so the per-contact region lookups and store
						// writes do not block the UI.
						moveToBlackList();
						return null;
					}
					
					@Override
					protected void onPostExecute(String result){
						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(), R.string.add_success, Toast.LENGTH_SHORT).show();
						// The screen closes only after every selected contact has been processed.
						finish();
						super.onPostExecute(result);
					}
					
					@Override
					protected void onPreExecute() {
						progressDialog.setCancelable(false);
						progressDialog.show();
						super.onPreExecute();
					}
				};
				task.execute("");
				break;
			}
			case R.id.dialog_right_button: {
				if (dialogFactory != null && dialogFactory.isShowing()) {
					dialogFactory.dismiss();
				}
				AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>(){
					ProgressDialog progressDialog = new ProgressDialog(HarassConstantBlackListActivity.this);
					@Override
					protected String doInBackground(String... params) {
						// Builds the same entry as moveToBlackList, including the same mode value
						// and region content, but skips history marking and deletion.
						for (ContactsEntry contact : contacts) {
							BlackListItem blackListItem = new BlackListItem();
							blackListItem.name = contact.getName();
							blackListItem.number = contact.getNumber();
							blackListItem.mode = 3;
							blackListItem.content = regionsService
									.getRegion(blackListItem.number);
							blackListService.addItem(blackListItem);
						}
						return null;
					}
					
					@Override
					protected void onPostExecute(String result){
						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(), R.string.add_success, Toast.LENGTH_SHORT).show();
						finish();
						super.onPostExecute(result);
					}
					
					@Override
					protected void onPreExecute() {
						progressDialog.setCancelable(false);
						progressDialog.show();
						super.onPreExecute();
					}
				};
				task.execute("");
				break;
			}
			}
		}
	};
	/**
	 * Handles the whitelist-conflict dialog (id 0). "OK" removes the conflicting whitelist entries
	 * and then opens the history dialog (id 1).
	 */
	public View.OnClickListener whiteDialogListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_left_button:
				if (dialogFactory != null && dialogFactory.isShowing()) {
					dialogFactory.dismiss();
				}
				// Whitelist removal runs on the UI thread before dialog 1 opens. The right button
				// only dismisses, so nothing is blacklisted in that case.
				deleteFromWhite();
				createDialog(1).show();
				break;
			case R.id.dialog_right_button:
				if (dialogFactory != null && dialogFactory.isShowing()) {
					dialogFactory.dismiss();
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Builds dialog 0 (whitelist conflict) or dialog 1 (history choice) and stores it in
	 * dialogFactory. Any other id builds nothing and returns the previous dialogFactory, which may
	 * be null.
	 */
	protected DialogFactory createDialog(int id) {
		switch (id) {
		case 0: {
			dialogFactory = new DialogFactory(this,
					getString(R.string.attention),
					getString(R.string.delete_from_white_and_add_to_black));
			dialogFactory.setButtonListener(R.id.dialog_left_button, whiteDialogListener);
			dialogFactory.setButtonListener(R.id.dialog_right_button, whiteDialogListener);
			break;
		}
		case 1: {
			dialogFactory = new DialogFactory(this,
					getString(R.string.attention),
					getString(R.string.delete_hisotry_and_move_to_black_list));
			dialogFactory.setButtonListener(R.id.dialog_left_button,
					blackDialogListener);
			dialogFactory.setButtonListener(R.id.dialog_right_button,
					blackDialogListener);
			break;
		}
		}
		return dialogFactory;
	}

	/**
	 * For each selected contact, this adds a blacklist entry with the number's region as content.
	 * It then copies the existing SMS and call history into the blocked-history stores, and
	 * finally deletes the SMS thread and call log entries for that number. The copy must come
	 * before the deletes, because markHistoryAsBlocked reads from the same stores that the deletes
	 * clear.
	 */
	public void moveToBlackList() {
		for (ContactsEntry contact : contacts) {
			BlackListItem blackListItem = new BlackListItem();
			blackListItem.name = contact.getName();
			blackListItem.number = contact.getNumber();
			blackListItem.mode = 3;
			blackListItem.content = regionsService
					.getRegion(blackListItem.number);
			blackListService.addItem(blackListItem);

			markHistoryAsBlocked(contact.getNumber());

			smsService.deleteThreadByAddress(contact.getNumber());
			recordCallsService.deleteCallsByNumber(contact.getNumber());
		}
	}

	/**
	 * Reads the number's call log through recordCallsService and its SMS through smsService, sets
	 * status to 1 on each record, and saves it through smsHistoryService or callHistoryService.
	 * For example, 2 messages and 3 calls give 5 saved records, each with status 1.
	 */
	public void markHistoryAsBlocked(String number) {
		List<CallHistory> callHistories = recordCallsService
				.getCallHistory(number);
		List<SmsHistory> smsHistories = smsService
				.getHistoryByAddress(number);
		for (SmsHistory history : smsHistories) {
			history.status = 1;
			smsHistoryService.saveHistory(history);
		}

		for (CallHistory callHistory : callHistories) {
			callHistory.status = 1;
			callHistoryService.add(callHistory);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.harass_constantblacklist_resource_allbutton: {
			contacts = contactAdapter.selectedEntries;
			
			// With nothing selected, the screen shows a toast and closes without opening either
			// dialog.
			if(contacts.size()==0){
				Toast.makeText(getApplicationContext(), R.string.no_contact_selected, Toast.LENGTH_SHORT).show();
				finish();
				break;
			}
			// Assigned only here; deleteFromWhite depends on it.
			whiteListService = WhiteListService.getInstance(HarassConstantBlackListActivity.this);
			conflictingContacts = new ArrayList<ContactsEntry>();
			// Always ends equal to conflictingContacts.size().
			int conflictCount = 0;
			// Collect selected contacts that are already on the whitelist
			for(ContactsEntry contact:contacts){
				if(whiteListService.getItemByNumber(contact.getNumber())!=null){
					conflictCount++;
					conflictingContacts.add(contact);
				}
			}
			// With conflicts, the whitelist dialog opens first and its "OK" opens the history
			// dialog, so dialogFactory always holds the dialog on screen.
			if (conflictCount==0) {
				createDialog(1).show();
			}else{
				createDialog(0).show();
			}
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
		setContentView(R.layout.harass_constantblacklist_resource);
		this.recordCallsService = RecordCallsService.getInstance(this);
		this.blackListService = BlackListService.getInstance(this);
		this.smsHistoryService = SmsHistoryService.getInstance(this);
		this.callHistoryService = CallHistoryService.getInstance(this);
		this.regionsService = RegionsService.getInstance(this);
		this.smsService = SmsService.getInstance(this);
		this.handler = new Handler();
		// Both handler and overlayThread must exist before initUI, because the letter listener
		// that initUI installs uses them.
		this.overlayThread = new OverlayThread();
		initUI();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return createDialog(id);
	}

	/**
	 * Looks the letter up in the adapter's static indexMap, and ignores letters that have no
	 * entry. On a hit, it scrolls to that index, shows indexTitles at the same index, and restarts
	 * the 1.5 s hide timer. For example, touching two letters 1 s apart cancels the first hide, so
	 * the overlay disappears 1.5 s after the second touch.
	 */
	class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
		@Override
		public void onTouchingLetterChanged(String letter) {
			if (ContactAdapter.indexMap.get(letter) != null) {
				int index = ContactAdapter.indexMap.get(letter);
				listView.setSelection(index);
				overlayText.setText(ContactAdapter.indexTitles[index]);
				overlayText.setVisibility(View.VISIBLE);
				handler.removeCallbacks(overlayThread);
				handler.postDelayed(overlayThread, 1500L);
			}
		}
	}

	/**
	 * A Runnable posted to the main-thread handler rather than a separate thread; it hides the
	 * overlay with GONE.
	 */
	class OverlayThread implements Runnable {
		@Override
		public void run() {
			overlayText.setVisibility(View.GONE);
		}
	}
}
