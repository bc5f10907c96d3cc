/*
 * Shows the carrier plan for the bound phone number: package type, balance, data, voice and SMS
 * allowances, with a dial for the share of data used. A query starts from the query button, from
 * the page becoming visible before any reply was parsed, or from an SMS reply after binding; each
 * one runs a RealtimeTask with this fragment and the current number. loadData shows the loading
 * dialog, and updateData fills the views from the returned JSON and closes that dialog at the end.
 * Binding goes through a dialog that sends an SMS, waits up to 15 seconds, and reloads when
 * onSmsReceived fires.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.inter.IActivity;
import com.zalbefen.mobileguard.inter.ISMS;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.Configuration;
import com.zalbefen.mobileguard.module.pandora.sms.SMSContentObserver;
import com.zalbefen.mobileguard.module.pandora.sms.SmsReceiver;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.PayActivity;
import com.zalbefen.mobileguard.util.PhoneUtil;
import com.zalbefen.mobileguard.util.SMSUtil;
import com.zalbefen.mobileguard.util.TimeFomat;
import com.generic.ui.widgets.RotateTableSingledView;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callback roles: view clicks, SMS arrival, and the IRealtime pair of loadData
 * and updateData.
 */
@SuppressLint("NewApi")
public class TrafficRealtime extends Fragment implements OnClickListener, ISMS, IRealtime {
	public static IActivity activity;
	private Configuration config;
	private LinearLayout errorLayout;
	private Button queryButton;
	private RotateTableSingledView rotateTable;
	private TextView typeView, gprsRemainView, gprsTotalView, gprsUsedView,
			voiceTotalView, voiceUsedView, voiceRemainView, balanceView,
			smsView, updateTimeView;
	private ProgressDialog loadingDialog;
	ProgressDialog waitDialog;
	private LayoutInflater inflater;
	DialogFactory bindDialog;
	EditText phoneInput = null;
	String phoneNumber = null;
	/**
	 * Set by the first non-null response handled while attached, even if parsing then fails; while
	 * it is false, becoming visible starts a query.
	 */
	private boolean dataLoaded = false;
	/**
	 * Guards onSmsReceived so only its first call saves the number and reloads; it is private and
	 * set only there, so it stays true afterwards.
	 */
	private boolean requesting = false;
	private SMSContentObserver smsObserver;

	/**
	 * Converts MB to GB rounded to one decimal: 2048 gives 20480 / 1024 = 20, then 2.0.
	 */
	private double roundMb(double source) {
		return Math.round(source * 10 / 1024) / 10d;
	}

	// Strips the unit letters and converts the KB value to MB with one decimal
	private double parseMb(String raw) {
		// Throws NumberFormatException when no digits are left. value * 10 / 1024d is rounded
		// to the nearest tenth: "2600KB" gives 26000 / 1024 = 25.4, rounded to 25, which
		// becomes 2.5.
		int value = Integer.parseInt(raw.replaceAll("[a-zA-Z]", ""));
		return Math.round(value * 10 / 1024d) / 10d;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_traffic_realtime,
				container, false);
		config = ConfigManager.getConfiguration(getActivity());
		loadingDialog = new ProgressDialog(getActivity());
		waitDialog = new ProgressDialog(getActivity());
		rotateTable = (RotateTableSingledView) view
				.findViewById(R.id.rotateTableSingleView);
		rotateTable.setPercent(1, 0);

		errorLayout = (LinearLayout) view.findViewById(R.id.layout_error);
		queryButton = (Button) view.findViewById(R.id.btn_query);

		typeView = (TextView) view.findViewById(R.id.packet_type);
		gprsRemainView = (TextView) view.findViewById(R.id.gprs_remaining);
		gprsTotalView = (TextView) view.findViewById(R.id.gprs_total);
		gprsUsedView = (TextView) view.findViewById(R.id.gprs_used);
		voiceTotalView = (TextView) view.findViewById(R.id.voice_total);
		voiceUsedView = (TextView) view.findViewById(R.id.voice_used);
		voiceRemainView = (TextView) view.findViewById(R.id.voice_remaining);
		balanceView = (TextView) view.findViewById(R.id.packet_balance);
		smsView = (TextView) view.findViewById(R.id.sms_remaining);
		updateTimeView = (TextView) view.findViewById(R.id.query_time);
		// Shows the current time until a parsed response replaces it.
		updateTimeView.setText(getString(R.string.packet_refresh, TimeFomat
				.formatDate(new Date(System.currentTimeMillis()))));

		this.inflater = getActivity().getLayoutInflater();
		// Starts from the stored number; the bind dialog overwrites it with the typed text, and
		// onSmsReceived saves it back to the configuration.
		phoneNumber = config.getPhoneNumber();

		queryButton.setOnClickListener(this);

		return view;
	}

	// Dismisses the wait dialog when no SMS reply arrived in time
	Handler timeoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Checks isAdded because getActivity and getString need an attached fragment; if a
			// reply already dismissed the dialog, the timeout does nothing.
			if (waitDialog != null && waitDialog.isShowing() && isAdded()) {
				waitDialog.dismiss();
				Toast.makeText(getActivity(),
						getString(R.string.packet_timeout_warn),
						Toast.LENGTH_SHORT).show();
			}
			super.handleMessage(msg);
		}
	};

	public static void setActivity(IActivity activity) {
		TrafficRealtime.activity = activity;
	}

	View.OnClickListener dialogClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_left_button:
				if (phoneInput != null) {
					phoneNumber = phoneInput.getText().toString().trim();
					if (PhoneUtil.isPhoneNumber(phoneNumber)) {
						// Clears any pending timeout so each send restarts the 15 second window
						// instead of an earlier one firing too soon.
						timeoutHandler.removeCallbacksAndMessages(null);
						timeoutHandler.sendMessageDelayed(new Message(), 15000);
						waitDialog.setMessage(getString(R.string.dialog_receiving_message));
						SmsReceiver.setSmsListener(TrafficRealtime.this);
						// Drops the observer from an earlier send so at most one stays registered;
						// onDestroy removes the last one.
						if (smsObserver != null) {
							getActivity().getContentResolver().unregisterContentObserver(smsObserver);
						}
						smsObserver = new SMSContentObserver(new Handler());
						getActivity()
								.getContentResolver()
								.registerContentObserver(
										Uri.parse("content://sms/"),
										false,
										smsObserver);
						// Sends the query text by SMS to the typed number; the wait dialog then
						// stays up until the timeout or onSmsReceived closes it.
						SMSUtil.sendSmsDirect(phoneNumber, getString(R.string.sms_realtime_serial));
						if (bindDialog != null && bindDialog.isShowing()) {
							bindDialog.dismiss();
						}
						if (waitDialog != null && !waitDialog.isShowing()) {
							waitDialog.show();
						}
					} else {
						// An invalid number leaves the bind dialog open so the user can correct
						// it.
						Toast.makeText(getActivity(),
								getString(R.string.invalid_phone_warn),
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case R.id.dialog_right_button:
				if (bindDialog != null && bindDialog.isShowing() && isAdded()) {
					bindDialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Builds a new dialog on every call and repoints phoneInput at its field, so
	 * dialogClickListener reads the latest dialog's input.
	 */
	private void showBindDialog() {
		bindDialog = new DialogFactory(getActivity());
		View dialogView = inflater.inflate(R.layout.dialog_flow_input, null);
		phoneInput = (EditText) dialogView
				.findViewById(R.id.register_phone_area);
		bindDialog.setCustomView(dialogView);
		bindDialog.setButtonListener(R.id.dialog_left_button, dialogClickListener);
		bindDialog.setButtonListener(R.id.dialog_right_button, dialogClickListener);
		bindDialog.show();
	}

	@Override
	public void onSmsReceived() {
		if (!requesting) {
			requesting = true;
			// The number is saved only after a reply arrives, so a number that never answers is
			// not stored.
			config.setPhoneNumber(phoneNumber);
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			if (isAdded()) {
				Toast.makeText(getActivity(),
						getString(R.string.sms_receive_success_reload),
						Toast.LENGTH_SHORT).show();
			}
			new RealtimeTask(TrafficRealtime.this, phoneNumber)
					.execute(76);
		}
	}

	@Override
	public JSONObject loadData(int item) {
		if (isAdded()) {
			loadingDialog.setMessage(getString(R.string.progress_wait));
		}
		if (!loadingDialog.isShowing() && isAdded()) {
			loadingDialog.show();
		}
		return null;
	}

	@Override
	public void updateData(int item, JSONObject returnData) {
		// A null result or a detached fragment goes to the else branch, which shows the error
		// layout only while attached.
		if (returnData != null && isAdded()) {
			try {
				// Set before any field is read, so a parse failure still stops setUserVisibleHint
				// from querying again.
				dataLoaded = true;
				// Status, Type, Balance and Msg are read for every status; a missing key throws
				// JSONException and shows the error layout.
				int status = returnData.getInt("Status");
				typeView.setText(returnData.getString("Type"));
				balanceView.setText(getString(R.string.pay_amount,
						returnData.getString("Balance")));
				String warning = returnData.getString("Msg");
				// Statuses 2, 3 and 5 show a stop dialog offering PayActivity and zero every
				// figure; 1 asks the user to bind a number; 0 fills the figures; any other status
				// only updates type, balance and time.
				if (status == 3 || status == 2 || status == 5) {
					final DialogFactory dialog = new DialogFactory(getActivity(),
							getResources().getString(R.string.dialog_stop_title),
							getResources().getString(R.string.dialog_stop_msg));
					dialog.setButtonVisible(R.id.dialog_left_button, true);
					dialog.setButtonVisible(R.id.dialog_right_button, true);
					dialog.setButtonListener(R.id.dialog_left_button,
							new OnClickListener() {
								public void onClick(View v) {
									Intent intent = new Intent();
									intent.setClass(getActivity(),
											PayActivity.class);
									startActivity(intent);
									dialog.cancel();
								};
							});
					dialog.setButtonListener(R.id.dialog_right_button,
							new OnClickListener() {
								public void onClick(View v) {
									dialog.cancel();
								};
							});
					dialog.show();
					smsView.setText(getString(R.string.sms_available, 0));
					gprsTotalView.setText("0KB");
					gprsUsedView.setText("0KB");
					gprsRemainView.setText("0KB");
					voiceRemainView.setText("0m");
					voiceTotalView.setText("0m");
					voiceUsedView.setText("0m");
					if (warning != null && !warning.equals("")) {
						Toast.makeText(getActivity(), warning,
								Toast.LENGTH_SHORT).show();
					}
				} else if (status == 1) {
					showBindDialog();
				} else if (status == 0) {
					// SMS, data and voice each have their own state flag; when a flag is false,
					// red notices replace that section's figures.
					boolean isMsgOK = returnData.getBoolean("MsgState");
					if (!isMsgOK) {
						smsView.setText(Html.fromHtml(getString(R.string.sms_is_not_open)
								+ "<font color=#ff0000>"
								+ getString(R.string.sms_send_success_reload) + "</font>"));
					} else {
						smsView.setText(getString(R.string.sms_available, returnData.getString("ResiMsg")));
					}
					boolean isGPRSOk = returnData.getBoolean("GprsState");
					if (!isGPRSOk) {
						gprsTotalView.setText(Html.fromHtml("<font color=#ff0000>"
								+ getString(R.string.gprs_is_not_open) + "</font>"));
						gprsUsedView.setText(Html.fromHtml("<font color=#ff0000>"
								+ getString(R.string.network_is_not_good) + "</font>"));
						gprsRemainView.setText(Html.fromHtml("<font color=#ff0000>"
								+ getString(R.string.network_is_not_good) + "</font>"));
						rotateTable.setPercent(1, 0);
					} else {
						JSONObject gprs = returnData.getJSONObject("GPRS");
						double surplus = parseMb(gprs.getString("Surplus"));
						String totalStr = gprs.getString("Total");
						// Total is in KB; stripping the letters and integer division by 1024 gives
						// whole MB, so 512000KB gives 500.
						String numberStr = totalStr.replaceAll("[a-zA-Z]", "");
						int total = Integer.valueOf(numberStr) / 1024;
						// Used is derived, not read: a total of 500 with a surplus of 125.0 gives
						// 375.0.
						double used = total - surplus;
						// Values over 1024 MB switch to GB through roundMb; smaller ones keep one
						// decimal in MB.
						if (surplus > 1024d) {
							gprsRemainView.setText((roundMb(surplus)) + "G");
						} else {
							gprsRemainView.setText(String.format("%.1f", surplus ) + "M");
						}
						if (total > 1024) {
							// Gigabytes with one decimal, so 1536 MB shows as "1.5G".
							gprsTotalView.setText(roundMb(total) + "G");
						} else {
							gprsTotalView.setText(total + "M");
						}
						if (used > 1024d) {
							gprsUsedView.setText((roundMb(used)) + "G");
						} else {
							gprsUsedView.setText(String.format("%.1f", used ) + "M");
						}
						// Share used for the dial: 375.0 * 100 / 500 gives 75.
						int percent = (int) ((used * 100) / total);
						rotateTable.setPercent(1, percent);
					}
					boolean isPhoneOk = returnData.getBoolean("VoiceState");
					if (!isPhoneOk) {
						voiceTotalView.setText(Html.fromHtml("<font color=#ff0000>" + getString(R.string.phone_is_not_open) + "</font>"));
						voiceRemainView.setText(Html.fromHtml("<font color=#ff0000>" + getString(R.string.network_is_not_good) + "</font>"));
						voiceUsedView.setText(Html.fromHtml("<font color=#ff0000>" + getString(R.string.network_is_not_good) + "</font>"));
					} else {
						JSONObject voice = returnData.getJSONObject("Voice");
						String CallAllStr = voice.getString("Total");
						String CallUseStr = voice.getString("Used");
						String CallResiStr = voice.getString("Surplus");
						voiceTotalView.setText(CallAllStr
								+ getResources().getString(R.string.minute));
						voiceRemainView.setText(CallResiStr
								+ getResources().getString(R.string.minute));
						voiceUsedView.setText(CallUseStr
								+ getResources().getString(R.string.minute));
					}
				}
				// The time refresh and hiding the error layout run after any successful parse,
				// whatever the status.
				updateTimeView
						.setText(getString(
								R.string.packet_refresh,
								TimeFomat.formatDate(new Date(System.currentTimeMillis()))));
				errorLayout.setVisibility(View.GONE);
			} catch (JSONException e) {
				e.printStackTrace();
				errorLayout.setVisibility(View.VISIBLE);
				Toast.makeText(getActivity(),
						R.string.packet_connection_fail_warn,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if (isAdded()) {
				errorLayout.setVisibility(View.VISIBLE);
				Toast.makeText(getActivity(),
						R.string.packet_connection_fail_warn,
						Toast.LENGTH_SHORT).show();
			}
		}
		// Closes the loading dialog after success and failure alike, as long as the fragment is
		// attached.
		if (loadingDialog.isShowing() && isAdded()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query:
			new RealtimeTask(TrafficRealtime.this, phoneNumber)
					.execute(76);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters only while the activity is reachable, and clears the field so the same
		// observer is not unregistered twice.
		if (smsObserver != null && getActivity() != null) {
			getActivity().getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Loads lazily when the page becomes visible, until a response has been handled.
		if (isVisibleToUser && !dataLoaded) {
			new RealtimeTask(TrafficRealtime.this, phoneNumber)
					.execute(76);
		}
	}
}
