/*
 * Screen for adding a phone number with a remark to the white list, or for editing an entry passed
 * in through the intent extra "data". Pressing submit stores the typed number in pendingNumber. If
 * the black list already holds that number, a confirmation dialog appears; otherwise the number is
 * saved at once. Saving accepts digits only, looks up the number's region and writes through the
 * white-list service. A successful add also passes the number's call and SMS history records to
 * the history and record services, and any successful save closes the activity.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.List;

/*
 * 白名单增加页面
 *
 */
public class HarassEnterWhiteActivity extends BaseActivity implements
		View.OnClickListener {

	private TitleBar titleBar; // 标题栏
	private WhiteListService whiteListService; // 数据库服务
	private RegionsService regionsService; // 数据库服务
	private EditText phoneInput; // 电话号码输入框
	private EditText remarkInput; // 备注输入框
	private ButtonAll submitButton; // 提交按钮
	/**
	 * Non-null only when the intent carried an entry under "data"; it decides between update and
	 * add, both here and in the confirmation dialog listener.
	 */
	WhiteListItem editingItem; // 白名单项
	private Context context;
	private CallHistoryService callHistoryService;
	private SmsHistoryService smsHistoryService;
	private SmsService smsService;
	private RecordCallsService recordCallsService;

	/**
	 * matches() must cover the whole string, so "13800138000" passes while "+8613800138000",
	 * "138-0013" and an empty string all fail.
	 */
	private static String phonePattern = "[0-9]+";

	/**
	 * Set on each click; the confirmation dialog listener reads this copy, not the current input
	 * text, when it checks and clears the black list.
	 */
	String pendingNumber;
	/**
	 * Assigned only when submit is pressed, before the confirmation dialog that uses it can be
	 * shown.
	 */
	BlackListService blackListService;

	/**
	 * 增加进白名单
	 */
	final void add2WhiteList() {

		WhiteListItem item = new WhiteListItem();
		String phoneString = phoneInput.getText().toString();
		if (null == phoneString || "".equals(phoneString) || !phoneString.matches(phonePattern)) {
			// A rejected number only shows a toast and leaves the screen open for correction.
			Toast.makeText(getApplicationContext(), R.string.phone_number_not_valid,
					Toast.LENGTH_SHORT).show();
		} else {
			item.number = phoneString;
			item.remark = remarkInput.getText().toString();
			item.region = regionsService.getRegion(item.number);
			// A positive result is treated as a new row and zero as a number already present.
			long returnValue = whiteListService.addItem(item);
			if (returnValue > 0) {
				Toast.makeText(getApplicationContext(),
						R.string.add_whitenum_success, Toast.LENGTH_SHORT)
						.show();
				// Calls and messages already blocked for this number leave the blocked records and
				// go back to the call log and inbox, and only then does the page close.
				List<CallHistory> callHistories = callHistoryService
						.findByNumber(phoneString);
				callHistoryService.addList(callHistories);
				recordCallsService.insertCallHistory(callHistories);

				List<SmsHistory> smsHistories = smsHistoryService
						.getHistoryByAddress(phoneString);
				smsHistoryService.saveHistoryList(smsHistories);
				smsService.insertHistory(smsHistories);
				finish();
			}
			if (returnValue == 0) {
				Toast.makeText(getApplicationContext(),
						R.string.blacklist_already_exist,
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	private void initUI() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.hideRightButton();
		titleBar.setLeftButton(getResources().getString(R.string.back),
				new HarassEnterWhiteActivity$1(this));

		submitButton = (ButtonAll) findViewById(R.id.button_submit);

		// Submit clicks go to this activity's onClick, which decides between the dialog and a
		// direct save.
		submitButton.setOnClickListener(this);

		submitButton.setTitle(getResources().getString(R.string.submit_new));
		phoneInput = (EditText) findViewById(R.id.et_enter_phone);
		remarkInput = (EditText) findViewById(R.id.et_enter_remark);

		// 显示已输入电话号码
		Intent intent = getIntent();
		// A serialized WhiteListItem under "data" puts the screen in edit mode: both fields are
		// prefilled and the button reads update instead of submit.
		editingItem = (WhiteListItem) intent
				.getSerializableExtra("data");
		if (null != editingItem) {
			phoneInput.setText(editingItem.number);
			remarkInput.setText(editingItem.remark);
			submitButton.setTitle(getResources().getString(R.string.update));
		}
	}

	/**
	 * 跟新白名单
	 */
	final void updateItem() {
		String phoneString = phoneInput.getText().toString();
		if (null == phoneString || "".equals(phoneString) || !phoneString.matches(phonePattern)) {
			Toast.makeText(getApplicationContext(), R.string.phone_number_not_valid,
					Toast.LENGTH_SHORT).show();
		} else {
			// The passed-in entry is changed in place and written back, so the number itself can
			// be edited, and its region is looked up again for the new number.
			editingItem.number = phoneString;
			editingItem.remark = remarkInput.getText().toString();
			editingItem.region = regionsService.getRegion(editingItem.number);
			whiteListService.updateItem(editingItem);
			Toast.makeText(getApplicationContext(), R.string.update_success,
					Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onClick(View v) {

		// Read before the switch so that the dialog listener sees the number as it was when submit
		// was pressed, even if the input changes while the dialog is open.
		pendingNumber = phoneInput.getText().toString();
		switch (v.getId()) {
		case R.id.button_submit:
			blackListService = BlackListService.getInstance(this);
			// 号码已在黑名单中时先询问是否移入白名单
			if (null != blackListService.findByNumber(pendingNumber)) {
				// The right button saves and then clears the black-list entry; the left button
				// only dismisses the dialog.
				DialogFactory dialog = new DialogFactory(this,
						getString(R.string.reminder),
						getString(R.string.prompt_black_to_white_list));
				dialog.setButtonListener(R.id.dialog_right_button,
						new HarassEnterWhiteActivity$2(this));
				dialog.setButtonListener(R.id.dialog_left_button,
						new HarassEnterWhiteActivity$3(this, dialog));
				dialog.show();
			} else {
				if (editingItem != null) {
					updateItem();
				} else {
					add2WhiteList();
				}
			}
			break;
		case R.id.backward:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_enter_white);

		// initUI only binds views and reads the intent, so it can run before the services are
		// fetched; all services are assigned before onCreate returns, so they are set before any
		// click reaches add2WhiteList or updateItem.
		initUI();
		whiteListService = WhiteListService.getInstance(this);
		regionsService = RegionsService.getInstance(this);
		context = this;
		callHistoryService = CallHistoryService.getInstance(context);
		smsHistoryService = SmsHistoryService.getInstance(context);
		smsService = SmsService.getInstance(context);
		recordCallsService = RecordCallsService.getInstance(context);
	}

}
