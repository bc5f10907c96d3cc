/*
 * Lists SMS entries for selection and adds the selected ones to the blacklist. The action button
 * copies the adapter's selectedEntries into the entries field and checks each one against the
 * whitelist. It then shows a confirm dialog, with a whitelist warning on top if any selected
 * number is whitelisted. The confirm dialog's left button runs BlockAsyncTask, which also marks
 * and clears matching call and SMS history. The right button runs SaveAsyncTask, which only
 * blacklists and deletes threads. Both tasks finish the activity when done, and each entry's
 * number is taken from getBody() and its name from getNote().
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.harass.SmsAdapter;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单短信
 */
public class HarassSmsBlackListActivity extends BaseActivity implements OnClickListener {

	private ListView listView;
	private TitleBar titleBar;
	private SmsAdapter smsAdapter;
	private ButtonAll actionButton;
	SmsService smsService;
	BlackListService blackListService;
	private WhiteListService whiteListService;
	/**
	 * Filled in onClick with the selected entries already in the whitelist. deleteFromWhite reads
	 * it, so it is only set after that branch has run.
	 */
	private List<SmsEntry> whiteListedEntries;
	private RecordCallsService recordCallsService;
	private CallHistoryService callHistoryService;
	private SmsHistoryService smsHistoryService;
	RegionsService regionsService;
	/**
	 * Set from the adapter in onClick before either task starts. Both tasks and blockAll iterate
	 * it.
	 */
	List<SmsEntry> entries;
	DialogFactory dialog = null;
	private DialogFactory whiteListDialog;

	/**
	 * 初始化ui
	 */
	private void initUI() {
		listView = (ListView) findViewById(R.id.list);

		// The list is loaded once, in onCreate, on the UI thread.
		List<SmsEntry> items = SmsService.getInstance(this).getSmsEntries(false);

		smsAdapter = new SmsAdapter(this, R.layout.list_item_sms, items, true);
		listView.setAdapter(smsAdapter);

		actionButton = (ButtonAll) findViewById(R.id.list_button);
		actionButton.setTitle(getResources().getString(R.string.add_to_blacklist));
		actionButton.setOnClickListener(this);

		titleBar = ((TitleBar) findViewById(R.id.titleBar));
		titleBar.hideRightButton();
		titleBar.setLeftButton(
				this.getResources().getString(R.string.title_bar_back),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}
		);
	}

	/**
	 * 加入黑名单，异步执行
	 */
	class SaveAsyncTask extends AsyncTask<String, Object, String> {

		/**
		 * The non-cancelable progress dialog keeps the user from acting on the screen while the
		 * loop runs, and onPostExecute dismisses it.
		 */
		ProgressDialog progressDialog = new ProgressDialog(HarassSmsBlackListActivity.this);

		@Override
		protected void onPreExecute() {
			progressDialog.setCancelable(false);
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Runs on a worker thread. Each entry becomes a blacklist item with mode 3 and a
			// region looked up from the number. The SMS thread for that number is deleted only
			// when the entry has a non-empty sender.
			for (SmsEntry entry : entries) {
				BlackListItem item = new BlackListItem();
				item.number = entry.getBody();
				item.name = entry.getNote();
				item.mode = 3;
				item.content = regionsService.getRegion(item.number);
				blackListService.addItem(item);
				if (!TextUtils.isEmpty(entry.getSender())) {
					smsService.deleteThreadByAddress(entry.getBody());
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(HarassSmsBlackListActivity.this.getApplicationContext(),
					R.string.was_added_in_blacklist, Toast.LENGTH_SHORT).show();
			// The screen closes once the work is done, whichever task ran.
			HarassSmsBlackListActivity.this.finish();
			super.onPostExecute(result);
		}

	}

	/**
	 * 加入黑名单并清理相关记录，异步执行
	 */
	class BlockAsyncTask extends AsyncTask<String, Object, String> {

		ProgressDialog progressDialog = new ProgressDialog(HarassSmsBlackListActivity.this);

		@Override
		protected void onPreExecute() {
			progressDialog.setCancelable(false);
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Besides blacklisting, this marks the number's call and SMS history as blocked before
			// deleting its SMS threads and call records. The history is therefore read while those
			// records can still be found.
			for (SmsEntry entry : entries) {
				BlackListItem item = new BlackListItem();
				item.number = entry.getBody();
				item.name = entry.getNote();
				item.mode = 3;
				item.content = regionsService.getRegion(item.number);
				blackListService.addItem(item);
				markHistoryBlocked(entry.getBody());
				//sms
				smsService.deleteThreadByAddress(entry.getBody());
				//call
				recordCallsService.deleteCallsByNumber(entry.getBody());
				if (!TextUtils.isEmpty(entry.getSender())) {
					smsService.deleteThreadByAddress(entry.getBody());
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(HarassSmsBlackListActivity.this.getApplicationContext(),
					R.string.was_added_in_blacklist, Toast.LENGTH_SHORT).show();
			HarassSmsBlackListActivity.this.finish();
			super.onPostExecute(result);
		}
	}

	/**
	 * 当把号码添加到黑名单后，标记该号码在通话记录和短信记录中都是被拦截
	 */
	public void markHistoryBlocked(String number) {
		// Status 1 is written on every matching SMS and call history record, saved through
		// smsHistoryService.saveHistory and callHistoryService.add. An empty list on either side
		// simply saves nothing.
		List<CallHistory> callList = recordCallsService.getCallHistory(number);
		List<SmsHistory> smsList = smsService.getHistoryByAddress(number);

		for (SmsHistory sh : smsList) {
			sh.status = 1;
			smsHistoryService.saveHistory(sh);
		}

		for (CallHistory ch : callList) {
			ch.status = 1;
			callHistoryService.add(ch);
		}
	}

	public OnClickListener deleteListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// Confirming removes the selected whitelisted numbers and then closes this dialog.
				// The cancel button only dismisses.
				case R.id.dialog_left_button:
					deleteFromWhite();
					if (whiteListDialog != null && whiteListDialog.isShowing())
						whiteListDialog.dismiss();
					break;
				case R.id.dialog_right_button:
					if (whiteListDialog != null && whiteListDialog.isShowing())
						whiteListDialog.dismiss();
					break;
			}
		}
	};

	/**
	 * Removes every whitelisted selection by number. whiteListService and whiteListedEntries are
	 * set only in onClick, which must run first.
	 */
	final void deleteFromWhite(){
		for (SmsEntry entry : whiteListedEntries)
			whiteListService.deleteByNumber(entry.getBody());
	}

	/**
	 * Left runs the full BlockAsyncTask and right runs the plain SaveAsyncTask. The confirm dialog
	 * is dismissed before the task shows its own progress dialog.
	 */
	public OnClickListener blockListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.dialog_left_button:
					if (dialog != null && dialog.isShowing())
						dialog.dismiss();
					new BlockAsyncTask().execute("");

					break;
				case R.id.dialog_right_button:
					if (dialog != null && dialog.isShowing())
						dialog.dismiss();
					new SaveAsyncTask().execute("");
					break;
			}

		}
	};

	/**
	 * Same steps as BlockAsyncTask.doInBackground, but run on the calling thread with no progress
	 * dialog and no finish.
	 */
	public void blockAll(){
		for (SmsEntry entry : entries) {
			BlackListItem item = new BlackListItem();
			item.number = entry.getBody();
			item.name = entry.getNote();
			item.mode = 3;
			item.content = regionsService.getRegion(item.number);
			blackListService.addItem(item);
			markHistoryBlocked(entry.getBody());
			//sms
			smsService.deleteThreadByAddress(entry.getBody());
			//call
			recordCallsService.deleteCallsByNumber(entry.getBody());
			if (!TextUtils.isEmpty(entry.getSender())) {
				smsService.deleteThreadByAddress(entry.getBody());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.list_button:
				entries = smsAdapter.selectedEntries;
				// An empty selection shows a hint and closes the screen without showing any
				// dialog.
				if (entries.size() == 0) {
					Toast.makeText(getApplicationContext(),
							R.string.select_black_list_person, Toast.LENGTH_SHORT).show();
					finish();
					return;
				} else {
					whiteListService = WhiteListService.getInstance(this);
					whiteListedEntries = new ArrayList<SmsEntry>();
					// Counts the selected numbers found in the whitelist. For example, if two of
					// three selected entries are whitelisted, the count is 2 and both go into
					// whiteListedEntries.
					int whiteListItemCount = 0;
					for (SmsEntry entry : entries) {
						if (whiteListService.getItemByNumber(entry.getBody()) != null) {
							whiteListItemCount++;
							whiteListedEntries.add(entry);
						}
					}
					// With no whitelisted number, only the confirm dialog is built and shown.
					if (whiteListItemCount == 0) {
						createDialog(1).show();
					} else {
						// The whitelist dialog is shown on top of the confirm dialog. The dialog
						// field then refers only to the confirm dialog.
						createDialog(0);
						createDialog(1).show();
						whiteListDialog.show();
					}
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_black_list_main);
		smsService = SmsService.getInstance(this);
		blackListService = BlackListService.getInstance(this);
		smsHistoryService = SmsHistoryService.getInstance(this);
		regionsService = RegionsService.getInstance(this);
		recordCallsService = RecordCallsService.getInstance(this);
		callHistoryService = CallHistoryService.getInstance(this);
		initUI();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialogs requested through showDialog are built by the same factory method used in
		// onClick.
		return createDialog(id);
	}

	/**
	 * Id 0 sets both dialog and whiteListDialog, while id 1 replaces only dialog. Any other id
	 * returns whatever dialog already holds, which is null before the first build.
	 */
	protected DialogFactory createDialog(int id) {
		switch (id) {
			case 0:
				dialog = whiteListDialog = new DialogFactory(this, getString(R.string.hint_frame),
						getString(R.string.black_is_whitelist));
				dialog.setButtonListener(R.id.dialog_left_button, deleteListener);
				dialog.setButtonListener(R.id.dialog_right_button, deleteListener);
				break;
			case 1:
				dialog = new DialogFactory(this, getString(R.string.hint_frame),
						getString(R.string.are_you_sure_you_want_to_operate));
				dialog.setButtonListener(R.id.dialog_left_button, blockListener);
				dialog.setButtonListener(R.id.dialog_right_button, blockListener);
				break;
			default:
				break;
		}
		return dialog;
	}

}
