/*
 * Shows a list of call records passed in through the launching intent under the "call" key and
 * lets the user tick single rows or all of them. It then deletes the ticked records by id on a
 * background task and closes. onCreate reads the records, wires up the views in initUI, then
 * InitData builds one Flag per record at the same index, so flags and callHistories stay parallel
 * and row i means record i. selectedCount holds how many rows are ticked and gates the delete
 * button; row clicks and the select-all button update it and the flags, then ask the adapter to
 * redraw.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HarassCallDeletePart extends Activity {

	private TitleBar titleBar;
	private ListView listView;
	private Button deleteButton;
	private Button selectAllButton;
	/**
	 * Month-day plus 24-hour time with seconds; the year is left out of the row text.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
	ArrayList<CallHistory> callHistories;
	List<Flag> flags;
	CallHistoryService callHistoryService;
	MyAdapter adapter;
	/**
	 * Number of ticked rows; the delete button only starts the deletion when this is non-zero.
	 */
	int selectedCount = 0;
	/**
	 * Per-row display state, kept at the same index as its CallHistory so the delete task can map
	 * a ticked row back to its record id.
	 */
	class Flag {
		String displayName;
		String callTime;
		Boolean checked;
	}
	/**
	 * Must run after initUI because it attaches the adapter to listView, which initUI looks up.
	 */
	private void InitData() {
		flags = new ArrayList<Flag>();
        for (CallHistory callHistory : callHistories) {
        	Flag flag = new Flag();
        	String contactName = ContactService.getInstance(HarassCallDeletePart.this).getContactName(callHistory.number);
        	// Falls back to the raw number when the contact lookup gives null or an empty name.
        	if (contactName == null || "".equals(contactName)){
        		flag.displayName = callHistory.number;
        	}else {
        		flag.displayName = contactName;
			}
        	// The record's date is a millisecond timestamp, turned into text once here rather than
        	// on every bind.
        	flag.callTime = dateFormat.format(new Date(callHistory.date));
        	flag.checked = false;
			flags.add(flag);
		}
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
	}
	
	private void initUI() {
		titleBar = (TitleBar) findViewById(R.id.harass_record_tilte);
		titleBar.setTitle(getString(R.string.harass_delete_call_record));
		titleBar.setLeftButton(null, new OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		
		listView = (ListView) findViewById(R.id.delete_call_part_lv);
		deleteButton = (Button) findViewById(R.id.delete_button);
		deleteButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				if (selectedCount == 0) {
					Toast.makeText(HarassCallDeletePart.this, getString(R.string.harass_please_select_record), Toast.LENGTH_SHORT).show();
				}else {
					// Deletion runs off the UI thread; the non-cancelable dialog blocks further
					// taps until onPostExecute dismisses it and closes the screen.
					new AsyncTask<String, String, String>(){
						ProgressDialog progressDialog;
						@Override
						protected void onPreExecute() {
							progressDialog = new ProgressDialog(HarassCallDeletePart.this);
							progressDialog.setCancelable(false);
							progressDialog.show();
							super.onPreExecute();
						}
						@Override
						protected String doInBackground(String... params) {
							// Walks flags by index and uses the same index into callHistories,
							// relying on InitData having built both lists in the same order.
							for (int i = 0; i < flags.size(); i++) {
								if (flags.get(i).checked) {
									CallHistory callHistory = callHistories.get(i);
									callHistoryService.deleteById(callHistory.id);
								}
							}
							return null;
						}
						
						@Override
						protected void onPostExecute(String result) {
							if (progressDialog != null && progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
							Toast.makeText(HarassCallDeletePart.this, getString(R.string.harass_delete_success), Toast.LENGTH_SHORT).show();
							finish();
							super.onPostExecute(result);
						}
					}.execute("");
					
				}
			}
		});
		
		selectAllButton = (Button) findViewById(R.id.select_all_button);
		selectAllButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Sets the count to the full size rather than adding to it, so rows that were
				// already ticked are not counted twice.
				selectedCount = flags.size();
				for (Flag flag : flags) {
					flag.checked = true;
				}
				adapter.notifyDataSetChanged();
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		callHistories = getIntent().getParcelableArrayListExtra("call");
		setContentView(R.layout.harass_deletecall_part_list);
		callHistoryService = CallHistoryService.getInstance(this);
		initUI();
		InitData();
	}
	
	class MyAdapter extends BaseAdapter{
		class ViewHolder{
			TextView titleText;
			TextView timeText;
			CheckBox checkBox;
		}
		public int getCount() {
			return flags.size();
		}

		public Object getItem(int position) {
			return flags.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// A new row view is inflated and its holder stored only when no recycled view is
				// offered; recycled views reuse the holder from their tag.
				convertView = getLayoutInflater().inflate(R.layout.harass_deletecall_part_list_item, null);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.delete_item_checkbox);
				holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
				holder.timeText = (TextView) convertView.findViewById(R.id.call_item_time);
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			final Flag flag = flags.get(position);
			holder.titleText.setText(flag.displayName);
			holder.timeText.setText(flag.callTime);
			holder.checkBox.setChecked(flag.checked);
			// The state is captured at bind time; the click stores its opposite, and
			// notifyDataSetChanged rebinds the row so the next click sees the new value.
			final boolean checkBoxVal = flag.checked;
			convertView.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					flag.checked = !checkBoxVal;
					if (flag.checked) {
						selectedCount++;
					}else {
						selectedCount--;
					}
					notifyDataSetChanged();
				}
			});
			
			return convertView;
		}
	}
}
