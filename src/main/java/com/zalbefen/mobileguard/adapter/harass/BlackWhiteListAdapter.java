/*
 * Backs a list of blacklist or whitelist entries, drawing each row with its contact text, an
 * optional date read from the remark field, a mode label on blacklist rows and a delete button.
 * The constructor fixes one HarassService for the adapter's lifetime, and each confirmed delete
 * calls it by id before the row is removed from the items list. Each delete tap first dismisses
 * any dialog still showing and then builds a new confirmation dialog in the dialog field.
 * Blacklist dialogs add a checkbox, checked by default, that also starts a background task over
 * the number's call and SMS history. When the last row goes, the caller's handler gets an empty
 * message with what 0. Tapping a row opens the black or white entry screen with the item as the
 * "data" extra.
 */
package com.zalbefen.mobileguard.adapter.harass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.HarassService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.pandora.BaseHarassItem;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.harass.HarassEnterBlackActivity;
import com.zalbefen.mobileguard.ui.harass.HarassEnterWhiteActivity;
import com.zalbefen.mobileguard.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BlackWhiteListAdapter<T> extends BaseAdapter {

	/**
	 * Turns a remark holding epoch milliseconds into text with year, month, day, hour and minute;
	 * shared by every row and used only from getView.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private LayoutInflater inflater;

	Context context;

	/**
	 * The delete confirmation currently open; replaced on every delete tap, and its button
	 * listeners read this field rather than a local.
	 */
	DialogFactory dialog;

	/**
	 * Rows shown; the delete handlers remove from this same list object, so the list the caller
	 * passed in shrinks too.
	 */
	List<T> items;

	private Resources resources;

	RecordCallsService recordCallsService;

	SmsHistoryService smsHistoryService;

	CallHistoryService callHistoryService;

	SmsService smsService;

	/**
	 * Set once in the constructor and used only for deleteById.
	 */
	HarassService<T> harassService;

	/**
	 * Dismissed together with dialog before a new delete dialog is built.
	 */
	DialogFactory secondaryDialog;

	/**
	 * Receives message 0 once the last row has been deleted.
	 */
	Handler handler;

	/**
	 * listType picks the backing service: 1 for the blacklist, 2 for the whitelist. Any other value
	 * throws IllegalArgumentException. The cast is unchecked, so T has to match the chosen
	 * service's item type.
	 */
	public BlackWhiteListAdapter(Context context, List<T> items, int listType, Handler handler) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.resources = this.context.getResources();
		recordCallsService = RecordCallsService.getInstance(this.context);
		smsHistoryService = SmsHistoryService.getInstance(this.context);
		callHistoryService = CallHistoryService.getInstance(this.context);
		smsService = SmsService.getInstance(this.context);
		switch (listType) {
			case 1:
				harassService = (HarassService<T>) BlackListService.getInstance(this.context);
				break;
			case 2:
				harassService = (HarassService<T>) WhiteListService.getInstance(this.context);
				break;
			default:
				throw new IllegalArgumentException("Argument flag must be 1(BlackList) or 2(WhiteList)");
		}
		this.handler = handler;
	}

	/**
	 * Swaps the list reference without redrawing, so notifyDataSetChanged has to follow for the
	 * change to show.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Position doubles as the id, so ids shift whenever a row before it is deleted.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.harass_blackwhite_list_item, null);
			holder.contactText = (TextView) convertView.findViewById(R.id.name);
			holder.labelText = (TextView) convertView.findViewById(R.id.tag);
			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			holder.deleteButton = (TextView) convertView.findViewById(R.id.button_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every T must be a BaseHarassItem; any other type throws ClassCastException here.
		final BaseHarassItem item = (BaseHarassItem) items.get(position);

		// With name "Office" and number "123" this gives "Office 123"; with no name but content
		// "work" it gives "123 (work)"; otherwise just "123".
		String contact = "";
		if (!TextUtils.isEmpty(item.name)) {
			contact = item.name + " " + item.number;
		} else if (!TextUtils.isEmpty(item.content)) {
			contact = item.number + " (" + item.content + ")";
		} else {
			contact = item.number;
		}

		// Rebound on every call so the listener holds this row's item and position, not those of
		// the row the view last showed.
		holder.deleteButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (item instanceof BlackListItem) {
					if (dialog != null) {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					if (secondaryDialog != null) {
						if (secondaryDialog.isShowing()) {
							secondaryDialog.dismiss();
						}
					}
					dialog = new DialogFactory(context);
					dialog.setTitle(context.getString(R.string.delete));
					View dialogView = View.inflate(context, R.layout.black_dialog, null);
					dialog.setCustomView(dialogView);
					final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.has_delete_recoder);
					// Restoring the number's history is the default; the user must uncheck to skip
					// it.
					checkBox.setChecked(true);
					dialog.leftButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (dialog != null) {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
							// The service delete runs on the UI thread before any history task
							// starts.
							harassService.deleteById(item.id);
							if (checkBox.isChecked()) {

								// Moves the number's call and SMS history back out of the blocked records
								new AsyncTask<String, Integer, String>() {
									ProgressDialog progressDialog = new ProgressDialog(context);

									@Override
									protected void onPreExecute() {
										// The user cannot close the progress dialog, so it stays
										// up until onPostExecute dismisses it.
										progressDialog.setCancelable(false);
										progressDialog.show();
										super.onPreExecute();
									}

									@Override
									protected String doInBackground(String... params) {
										// Runs off the UI thread; calls are handled first, then
										// SMS, both looked up by the item's number.
										List<CallHistory> calls = callHistoryService.findByNumber(item.number);
										callHistoryService.addList(calls);
										recordCallsService.insertCallHistory(calls);

										List<SmsHistory> sms = smsHistoryService.getHistoryByAddress(item.number);
										smsHistoryService.saveHistoryList(sms);
										smsService.insertHistory(sms);
										return null;
									}

									@Override
									protected void onPostExecute(String result) {
										progressDialog.dismiss();
										super.onPostExecute(result);
									}
								}.execute("");

							}
							// Runs straight after starting the task without waiting for it,
							// removing by the position captured when the row was bound.
							items.remove(position);
							notifyDataSetChanged();
							if (items.size() == 0) {
								handler.sendEmptyMessage(0);
							}
						}

					});
					// The middle button only closes the dialog; nothing is deleted.
					dialog.middleButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (dialog != null) {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						}

					});
					dialog.show();
				} else {
					if (dialog != null) {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					if (secondaryDialog != null) {
						if (secondaryDialog.isShowing()) {
							secondaryDialog.dismiss();
						}
					}
					// Non-blacklist items get a plain text confirmation with no history checkbox.
					dialog = new DialogFactory(context, context.getResources().getString(R.string.delete),
							context.getResources().getString(R.string.delete_hint));
					dialog.leftButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (dialog != null) {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
							harassService.deleteById(item.id);
							items.remove(position);
							notifyDataSetChanged();
							if (items.size() == 0) {
								handler.sendEmptyMessage(0);
							}
						}

					});
					dialog.middleButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (dialog != null) {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						}

					});
					dialog.show();
				}
			}
		});
		holder.contactText.setText(contact);

		String date = null;
		if (item.remark != null && !"".equals(item.remark)) {
			// Long.parseLong throws NumberFormatException when remark is not a number.
			date = dateFormat.format(new Date(Long.parseLong(item.remark)));
			holder.dateText.setText(date);
		}
		// Logs "null" when the item has no remark.
		LogUtil.debug("sample_user", date + " **********");
		String label = "";
		if (item instanceof BlackListItem) {
			// Mode 1 labels calls, 2 SMS, 3 both; any other value leaves the label empty.
			switch (((BlackListItem) item).mode) {
				case 1:
					label = resources.getString(R.string.phone);
					break;
				case 2:
					label = resources.getString(R.string.sms);
					break;
				case 3:
					label = resources.getString(R.string.phone_sms);
					break;
				default:
					label = "";
					break;
			}
		} else {
			// Non-blacklist rows hide the label view altogether.
			holder.labelText.setVisibility(View.GONE);
		}
		holder.labelText.setText(label);
		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent;
				// Only WhiteListItem opens the white entry screen; every other item, blacklist
				// ones included, opens the black entry screen.
				if (item instanceof WhiteListItem) {
					intent = new Intent(context, HarassEnterWhiteActivity.class);
				} else {
					intent = new Intent(context, HarassEnterBlackActivity.class);
				}
				intent.putExtra("data", item);
				context.startActivity(intent);
			}

		});
		return convertView;
	}

	/**
	 * Caches the four child views of a row so recycled rows skip findViewById.
	 */
	static class ViewHolder {

		public TextView contactText;

		public TextView labelText;

		public TextView dateText;

		public TextView deleteButton;

	}

}
