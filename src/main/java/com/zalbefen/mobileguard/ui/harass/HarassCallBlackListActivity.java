/*
 * Lets the user pick entries from the filtered call log and move them to the black list. The
 * bottom button collects the adapter's selection. If any picked number is white-listed, a delete
 * prompt is shown along with the add prompt; otherwise only the add prompt is shown. The prompts'
 * listeners read the package-visible fields entries, whiteListEntries, dialog and deleteDialog,
 * and one task calls back into addAllToBlackList on a worker thread.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.harass.CallAdapter;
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
import com.zalbefen.mobileguard.module.pandora.CallsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HarassCallBlackListActivity extends BaseActivity implements
		OnClickListener {

	private ListView callListView;
	private CallAdapter adapter;
	private RecordCallsService recordCallsService;
	// 信息历史
	private SmsHistoryService smsHistoryService;
	// 电话历史
	private CallHistoryService callHistoryService;
	// 数据库Service
	BlackListService blackListService;
	RegionsService regionsService;
	private TitleBar titleBar;
	private SmsService smsService;
	private ButtonAll buttonAll;
	/**
	 * This is null until the bottom button is pressed. After that it refers to the adapter's own
	 * selection list, not a copy of it, and the background tasks iterate it.
	 */
	List<CallsEntry> entries;
	
	//白名单Service
	private WhiteListService whiteListService;
	
	/**
	 * The most recently built dialog. The add prompt's listener dismisses whatever this field
	 * refers to.
	 */
	DialogFactory dialog = null;
	/** The white-list delete prompt, which its own left button dismisses. */
	DialogFactory deleteDialog = null;
	private List<CallsEntry> whiteListEntries;
	
	/**
	 * 删除白名单对话框的事件监听
	 */
	public OnClickListener deleteDialogListener = new HarassCallBlackListActivity$2(this);
	public OnClickListener addDialogListener = new HarassCallBlackListActivity$3(this);
	
	

	private void initUI() {
		callListView = (ListView) findViewById(R.id.list);

		// This local list shadows the entries field, so the field stays null until onClick takes
		// the selection.
		List<CallsEntry> entries = RecordCallsService.getInstance(this)
				.getFilteredCalls(true);
		adapter = new CallAdapter(this, R.layout.list_item_list, entries, true);
		callListView.setAdapter(adapter);
		titleBar = (TitleBar) findViewById(R.id.calls_title);
		buttonAll = (ButtonAll) findViewById(R.id.calls_all);
		buttonAll.setTitle(getResources().getString(R.string.to_balcklist));
		buttonAll.setOnClickListener(this);
		titleBar.setLeftButton(null, new HarassCallBlackListActivity$1(this));
		titleBar.hideRightButton();
	}
	
	/**
	 * This needs onClick to have built whiteListEntries first; before that the field is still
	 * null.
	 */
	final void deleteFromWhite() {
		for (CallsEntry entry : whiteListEntries) {
			whiteListService.deleteByNumber(entry.getNumber());
		}
	}
	
	/**
	 * Builds a new prompt on every call and returns the dialog field. Id 0 gives the delete prompt
	 * and also stores it in deleteDialog, and id 1 gives the add prompt. Any other id returns
	 * whatever dialog last held, which is null if nothing was built yet. Both buttons of a prompt
	 * share one listener, which switches on the button id.
	 */
	protected DialogFactory createDialog(int id) {
		switch (id) {

		case 0:
			dialog = new DialogFactory(this,
					getString(R.string.add_duplicate),
					getString(R.string.delete_prompt));
			dialog.setButtonListener(R.id.dialog_right_button,
					deleteDialogListener);
			dialog.setButtonListener(R.id.dialog_left_button,
					deleteDialogListener);
			deleteDialog = dialog;
			break;
		case 1:
			dialog = new DialogFactory(this,
					getString(R.string.add_duplicate),
					getString(R.string.white_list_add_prompt));
			dialog.setButtonListener(R.id.dialog_right_button,
					addDialogListener);
			dialog.setButtonListener(R.id.dialog_left_button,
					addDialogListener);
			break;
		default:
			break;
		}
		return dialog;
	}
	
	

	/**
	 * 删除所有选中的号码，加入到黑名单
	 */
	public void addAllToBlackList() {
		// For each entry, the black-list row is written first and the history is flagged next;
		// only then are the SMS thread and the call records deleted. markHistoryBlocked reads
		// those same threads and records, so it has to run before they are removed.
		for (CallsEntry entry : entries) {
			BlackListItem item = new BlackListItem();
			if (!entry.getName().equals(entry.getNumber())) {
				item.name = entry.getName();
			}
			item.number = entry.getNumber();
			item.mode = 3;
			item.content = regionsService.getRegion(item.number);
			blackListService.addItem(item);
			markHistoryBlocked(entry.getNumber());
			smsService.deleteThreadByAddress(entry.getNumber());
			recordCallsService.deleteCallsByNumber(entry.getNumber());
		}

	}

	/**
	 * 将历史记录中这个号码的阻拦参数修改位1(true)
	 * 
	 * @param number 号码
	 */
	public void markHistoryBlocked(String number) {
		// Both lists come from the live SMS and call sources, and each record is saved again with
		// status 1 through the history services.
		List<CallHistory> calls = recordCallsService.getCallHistory(number);
		List<SmsHistory> sms = smsService.getHistoryByAddress(number);
		for (SmsHistory smsHistory : sms) {
			smsHistory.status = 1;
			smsHistoryService.saveHistory(smsHistory);
		}
		for (CallHistory callHistory : calls) {
			callHistory.status = 1;
			callHistoryService.add(callHistory);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//完成
		case R.id.title_left:
			finish();
			break;
		//添加到黑名单
		case R.id.calls_all:
			// An empty selection shows a failure toast and closes the screen without any prompt.
			entries = adapter.selectedEntries;
			if (entries.size() == 0) {
				Toast.makeText(getApplicationContext(), R.string.add_2_black_fail,
						Toast.LENGTH_SHORT).show();
				this.finish();
				return;
			}
			whiteListService = WhiteListService.getInstance(this);
			whiteListEntries = new ArrayList<CallsEntry>();
			// whiteListedCount always equals whiteListEntries.size().
			int whiteListedCount = 0;
			// Each selected number is looked up, and a non-null white-list item marks it as
			// white-listed. For example, three selected numbers with one white-listed give a count
			// of 1, so both prompts are built.
			for (CallsEntry entry : entries) {
				if (whiteListService.getItemByNumber(entry.getNumber())!=null) {
					whiteListedCount++;
					whiteListEntries.add(entry);
				}
			}
			if (whiteListedCount==0) {
				createDialog(1).show();
			}else {
				// Both prompts are shown, and the dialog field ends up referring to the add
				// prompt; deleteDialog keeps the delete prompt.
				createDialog(0).show();
				createDialog(1).show();
			}break;
			
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.harass_call_black_list_activity);
		recordCallsService = RecordCallsService.getInstance(this);
		blackListService = BlackListService.getInstance(this);
		smsService = SmsService.getInstance(this);
		smsHistoryService = SmsHistoryService.getInstance(this);
		callHistoryService = CallHistoryService.getInstance(this);
		regionsService = RegionsService.getInstance(this);
		initUI();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The platform's managed-dialog ids go through the same createDialog, so ids 0 and 1 give
		// the delete and add prompts.
		return createDialog(id);
	}

	
	
}
