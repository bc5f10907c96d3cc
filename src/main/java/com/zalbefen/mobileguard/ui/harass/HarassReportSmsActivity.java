/*
 * Lists filtered received SMS entries, lets the user tick some of them, and reports the ticked
 * ones to a server while adding their numbers to the black list. The list loads on a background
 * thread and reaches the UI through the handler (message 3). A report click builds the report and
 * black-list entries, then sendReport posts the server result back as message 1. On success, the
 * handler moves each reported number's SMS and call records into the app's history and deletes
 * them from the phone. The static fields let the nested static adapter reach the label and region
 * service set up in onCreate.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.web.MessageReport;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.FunctionUsageUtils;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.PhoneInfoUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HarassReportSmsActivity extends Activity implements View.OnClickListener {
	/**
	 * Only built once the background load posts message 3, so it is null until then.
	 */
	SMSAdapter adapter;
	/**
	 * Static and shared by every row, so it only holds the holder of the row most recently bound.
	 */
	static ViewHolder viewHolder = null;
	/**
	 * Set in onCreate before any adapter exists, and compared with each row's region to decide
	 * whether to show it.
	 */
	static String unknownLabel;
	private TitleBar titleBar;
    private ProgressDialog loadingDialog;

	private ButtonAll reportButton;
	SmsHistoryService smsHistoryService;
	private BlackListService blackListService;
	private WhiteListService whiteListService;
	private RecordCallsService recordCallsService;
	private SmsService smsService;
	private CallHistoryService callHistoryService;
	/**
	 * Static so the static SMSAdapter can look up regions; it is assigned in onCreate before
	 * initData starts.
	 */
	static RegionsService regionsService;
	private int operatorType;
	private String currentMessageBody;
	/**
	 * Holds the getSubject() text of each ticked entry; saveReportedNumber matches SMS history
	 * labels against it.
	 */
	private ArrayList<String> messageBodies = new ArrayList<String>();
	/**
	 * Distinct getBody() values of the ticked entries, rebuilt on each report click and walked by
	 * message 1 on success.
	 */
	ArrayList<String> numbers = new ArrayList<String>();
	private String currentNumber;
	private boolean reportStarted = false;
	/**
	 * Written by the network callback, read by message 1, and cleared again by resetReportState.
	 */
	boolean reportSucceeded = false;
	private int lastBlackListResult = 0;
	boolean anyBlackListed = false;

	ListView listView;

	ProgressDialog reportDialog;

	private String smsSendAction = "SMS_SEND_ACTIOIN";

	List<SmsEntry> smsEntries;

	int callbackCount = 0;

	/**
	 * The query runs off the main thread; the ListView is only touched when message 3 reaches the
	 * handler.
	 */
	private void initData() {
		listView = (ListView) findViewById(R.id.listView);
		new Thread() {
			@Override
			public void run() {
				smsEntries = smsHistoryService.getFilteredSmsEntries();
				handler.sendEmptyMessage(3);
			}
		}.start();
	}

	private void initUI() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.report_messages));
		titleBar.setLeftButton(getResources().getString(R.string.back),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HarassReportSmsActivity.this.finish();
					}
				});
		reportButton = (ButtonAll) findViewById(R.id.btn_report_sms);
		reportButton.setTitle(getResources().getString(R.string.report_sms_btn));
		reportButton.hideIcon();
		reportButton.setOnClickListener(this);
		// Shown by sendReport and dismissed by message 1; it cannot be cancelled, so it stays up
		// until the callback arrives.
		reportDialog = new ProgressDialog(HarassReportSmsActivity.this);
		reportDialog.setMessage(getResources().getString(
				R.string.report_msgs_success));
		reportDialog.setCancelable(false);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_report_sms:
			// The selection belongs to the latest adapter; it is null before the list has loaded
			// and empty when nothing is ticked, and both cases show the message 2 toast.
			List<SmsEntry> filteredEntries = SMSAdapter.selectedEntries;
			if(filteredEntries == null || filteredEntries.size() == 0) {
				handler.sendEmptyMessage(2);
				return;
			}
			
			LogUtil.infoMessage("pdshow");
			Toast.makeText(HarassReportSmsActivity.this,
					getResources().getString(R.string.report_msgs_report), Toast.LENGTH_SHORT)
					.show();

			List<MessageReport> smsList = new ArrayList<MessageReport>();
			// Fresh lists on each click, so numbers and bodies from an earlier attempt are not
			// saved again.
			messageBodies = new ArrayList<String>();
			numbers = new ArrayList<String>();
			for (final SmsEntry entry : filteredEntries) {
				currentMessageBody = entry.getSubject();
				messageBodies.add(currentMessageBody);
				currentNumber = entry.getBody();
				// Removes duplicates, so three ticked messages from one number give one entry and
				// that number's history is moved only once.
				if (!numbers.contains(currentNumber)) {
					numbers.add(currentNumber);
				}
			}
			// One MessageReport per ticked entry, so the report has as many items as the
			// selection, while the black-list insert repeats for entries that share a number.
			for (SmsEntry entry : filteredEntries) {
				MessageReport smsReport = new MessageReport();
				smsReport.title = entry.getBody();
				smsReport.sender = entry.getSubject();
				smsReport.timestamp = entry.getReceiveTime();
				smsList.add(smsReport);

				BlackListItem blackListItem = new BlackListItem();
				blackListItem.number = entry.getBody();
				blackListItem.mode = 3;
				blackListItem.content = regionsService
						.getRegion(blackListItem.number);
				int result;
				// A negative result means the insert failed. A new row, or the number already
				// listed (0), sets anyBlackListed, which adds an extra notice once the report succeeds.
				result = (int) blackListService.addItem(blackListItem);
				if (result < 0) {
					lastBlackListResult = result;
					Toast.makeText(HarassReportSmsActivity.this,
							R.string.insert_black_list_error, Toast.LENGTH_SHORT).show();
				} else {
					anyBlackListed = true;
				}
				// Takes the number off the white list so it is not on both lists at once.
				whiteListService.deleteByNumber(blackListItem.number);
			}
			sendReport(smsList);
			break;

		default:
			break;
		}
	}

	/**
	 * Created with the activity, so its messages run on the main thread; codes are 1 for a report
	 * result, 2 for an empty selection and 3 for a loaded list.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// On failure the dialog closes with no toast and the activity stays open with the same
			// selection, so the user can report again.
			case 1:
				reportDialog.dismiss();
				if (reportSucceeded) {
					for (String number : numbers) {
						saveReportedNumber(number);
					}
					Toast.makeText(HarassReportSmsActivity.this,
							R.string.report_sms_success, Toast.LENGTH_SHORT).show();
					if (anyBlackListed) {
						Toast.makeText(HarassReportSmsActivity.this,
								R.string.black_list_notice, Toast.LENGTH_SHORT).show();
					}
					HarassReportSmsActivity.this.finish();
				}
				// Runs after both outcomes, so the next click starts with no success flag or
				// callback count left over.
				resetReportState();
				break;
			case 2:
				Toast.makeText(HarassReportSmsActivity.this,
						R.string.select_sms_report_empty, Toast.LENGTH_SHORT)
						.show();
				break;
			case 3:
				adapter = new SMSAdapter(HarassReportSmsActivity.this,
						R.layout.import_sms_layout_content_item, smsEntries);
				listView.setAdapter(adapter);
				break;
			}
		};
	};

	final void resetReportState() {
		callbackCount = 0;
		reportStarted = false;
		reportSucceeded = false;
	}

	/**
	 * SMS records are saved before they are deleted, since the delete calls remove the source
	 * data. Each record gets status 1, and SMS whose label is one of the reported bodies also get
	 * category 1. An empty number returns early and changes nothing.
	 */
	public void saveReportedNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			return;
		}
		List<CallHistory> callHistory = recordCallsService
				.getCallHistory(number);
		List<SmsHistory> smsHistory = smsService
				.getHistoryByAddress(number);
		CallHistory tempCallHistory = null;
		SmsHistory tempSmsHistory = null;
		for (int i = 0; i < smsHistory.size(); i++) {
			tempSmsHistory = smsHistory.get(i);
			tempSmsHistory.status = 1;
			if (messageBodies.contains(tempSmsHistory.label)) {
				tempSmsHistory.category = 1;
			}
			smsHistoryService.saveHistory(tempSmsHistory);
		}
		for (int i = 0; i < callHistory.size(); i++) {
			tempCallHistory = callHistory.get(i);
			tempCallHistory.status = 1;
			callHistoryService.add(tempCallHistory);
		}
		smsService.deleteThreadByAddress(number);
		recordCallsService.deleteCallsByNumber(number);
	}

	/**
	 * Without a network the user sees a long toast and no dialog, and message 1 is never sent.
	 * Black-list and white-list changes made in onClick stay in place either way.
	 */
	public void sendReport(List<MessageReport> smsList) {
		if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
			Toast.makeText(getApplicationContext(),
					R.string.report_msgs_no_internet, Toast.LENGTH_LONG).show();
		} else {
			reportDialog.show();
			try {
				NetworkUtils.getInstance(HarassReportSmsActivity.this)
						.reportMessages(HarassReportSmsActivity.this, smsList,
								new NetworkCallback() {
									@Override
									public void onResult(Object cmSmsReport) {
										callbackCount++;
										if (cmSmsReport != null) {
											try {
												// Expected shape is an object with a "Message-body"
												// array whose first element has "Result";
												// {"Message-body":[{"Result":true}]} counts as
												// success, while a string "true" does not.
												JSONObject smsReportJsonObject = new JSONObject(
														cmSmsReport.toString());
												JSONArray jsonArray = smsReportJsonObject
														.getJSONArray("Message-body");
												JSONObject resultJsonObject = jsonArray
														.getJSONObject(0);
												Object result = resultJsonObject
														.get("Result");
												if (result instanceof Boolean
														&& (Boolean) result) {
													reportSucceeded = true;
												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
										// UI work such as the dialog, the toasts and finish is
										// handed to the handler instead of running in the
										// callback.
										handler.sendEmptyMessage(1);
									}
								});
			} catch (org.json.JSONException e) {

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	static class ViewHolder {
		public CheckBox checkBox;
		public TextView nameText;
		public TextView timeText;
		public TextView contentText;
	}
	
	/**
	 * Uses each SmsEntry's read flag as its ticked state and mirrors the ticked entries in the
	 * static selectedEntries.
	 */
	static class SMSAdapter extends ArrayAdapter {

		private final LayoutInflater inflater;
		private final List<SmsEntry> entries;
		public static List<SmsEntry> selectedEntries;
		private boolean showCheckBox = true;

		public SMSAdapter(Context context, int textViewResourceId,
				List<SmsEntry> entries) {
			super(context, textViewResourceId, entries);
			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.entries = entries;

			// Each new adapter replaces the shared selection with an empty list, so ticks from an
			// earlier adapter are dropped.
			selectedEntries = new ArrayList<SmsEntry>();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;
			// A row is inflated only when no recycled view is given; otherwise its holder is taken
			// back from the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				view = inflater.inflate(
						R.layout.import_sms_layout_content_item, parent, false);

				viewHolder.checkBox = (CheckBox) view
						.findViewById(R.id.item_check_box);

				viewHolder.nameText = (TextView) view
						.findViewById(R.id.item_name_text);

				viewHolder.timeText = (TextView) view
						.findViewById(R.id.item_time_text);

				viewHolder.contentText = (TextView) view
						.findViewById(R.id.item_content_text);
				viewHolder.checkBox
						.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);

				view.setTag(viewHolder);
			} else {
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			}
			final SmsEntry entry = entries.get(position);

			// When the region is not the unknown label it is added to the name, so number "123" in
			// region "X" shows as "123(X)".
			String region = regionsService.getRegion(entry.getBody());
			if (!unknownLabel.equals(region)) {
				viewHolder.nameText.setText(entry.getBody() + "(" + region
						+ ")");
			} else {
				viewHolder.nameText.setText(entry.getBody());
			}
			Date time = new Date(entry.getReceiveTime());
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm");
			viewHolder.timeText.setText(dateFormat.format(time));
			viewHolder.contentText.setText(entry.getSubject());
			// Set on every bind, so a recycled row shows this entry's state and not that of the
			// entry it last held.
			viewHolder.checkBox.setChecked(entry.isRead());

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Flips the flag and keeps selectedEntries in step; notifyDataSetChanged then
					// redraws the checkbox from the new flag.
					entry.setRead(!entry.isRead());
					if (entry.isRead()) {
						selectedEntries.add(entry);
					} else {
						selectedEntries.remove(entry);
					}

					notifyDataSetChanged();

				}
			});

			return view;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FunctionUsageUtils.getInstance(HarassReportSmsActivity.this)
				.recordUsage201();
		setContentView(R.layout.import_sms_layout);

		unknownLabel = getString(R.string.phone_number_unknown);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
		smsHistoryService = SmsHistoryService
				.getInstance(HarassReportSmsActivity.this);
		blackListService = BlackListService
				.getInstance(HarassReportSmsActivity.this);
		whiteListService = WhiteListService
				.getInstance(HarassReportSmsActivity.this);
		recordCallsService = RecordCallsService
				.getInstance(HarassReportSmsActivity.this);
		smsService = SmsService.getInstance(HarassReportSmsActivity.this);
		callHistoryService = CallHistoryService
				.getInstance(HarassReportSmsActivity.this);
		regionsService = RegionsService
				.getInstance(HarassReportSmsActivity.this);
		operatorType = PhoneInfoUtil
				.getOperatorType(HarassReportSmsActivity.this);
		initUI();
		initData();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
