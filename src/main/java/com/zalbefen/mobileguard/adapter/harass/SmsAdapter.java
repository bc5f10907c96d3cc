/*
 * Binds SmsEntry items to list_sms_item rows, showing the subject, the note or else the body, the
 * receive time as MM-dd HH:mm, and a signature line for read entries. The row checkbox mirrors
 * each entry's read flag. A row tap flips that flag, redraws the list and adds the entry to
 * selectedEntries or removes it from that list. Found child views are kept in a ViewHolder stored
 * as the row's tag, so recycled rows skip the findViewById calls.
 */
package com.zalbefen.mobileguard.adapter.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmsAdapter extends ArrayAdapter {

	private final LayoutInflater inflater;
	private final List entries;
	/**
	 * Scratch value that each getView call overwrites for its own row, so it holds no state
	 * between rows.
	 */
	private String displayName;
	private boolean showCheckBox = true;
	/**
	 * Only the row click listener changes this list, adding an entry when a tap marks it read and
	 * removing it when a tap unmarks it.
	 */
	public List<SmsEntry> selectedEntries;
	
	public SmsAdapter(Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		entries = objects;
		selectedEntries = new ArrayList<SmsEntry>();
	}

	/**
	 * showCheckBox is set only here, so every row this adapter inflates gets the same checkbox
	 * visibility.
	 */
	public SmsAdapter(Context context, int textViewResourceId, List objects,
			boolean showCheckBox) {
		this(context, textViewResourceId, objects);
		this.showCheckBox = showCheckBox;
	}

	@SuppressWarnings("null")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_sms_item, parent,
					false);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkbox);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_view);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.subTitle_view);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.extraView = (TextView) convertView
					.findViewById(R.id.tv_extra);
			// Visibility is applied only when a row is first inflated; recycled rows keep it,
			// which matches because showCheckBox cannot change after construction.
			holder.checkBox.setVisibility(showCheckBox ? View.VISIBLE
					: View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SmsEntry entry = (SmsEntry) entries.get(position);

		holder.titleView.setText(entry.getSubject());

		// A null or empty note falls back to the body, so an entry with note "" shows its message
		// text.
		if (entry.getNote() != null && !entry.getNote().equals("")) {
			displayName = entry.getNote();
		} else {
			displayName = entry.getBody();
		}
		holder.nameView.setText(displayName);

		Date d = new Date(entry.getReceiveTime());
		// getReceiveTime is read as milliseconds and formatted in the device's time zone, e.g. a
		// message from 5 March at 14:07 shows "03-05 14:07".
		SimpleDateFormat sFormatDay = new SimpleDateFormat("MM-dd HH:mm");
		holder.dateView.setText(sFormatDay.format(d));

		// The signature shows only for read entries with non-empty text; otherwise the view is set
		// GONE so a recycled row drops the previous row's signature.
		if (entry.getSignature() != null && entry.isRead()
				&& !entry.getSignature().equals("")) {
			holder.extraView.setVisibility(View.VISIBLE);
			holder.extraView.setText(entry.getSignature());
		} else {
			holder.extraView.setVisibility(View.GONE);
		}
		holder.checkBox.setChecked(entry.isRead());
		// The listener is set again on every bind so that it captures this row's entry rather than
		// the one the recycled view showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				entry.setRead(!entry.isRead());
				notifyDataSetChanged();
				if (entry.isRead()) {
					selectedEntries.add(entry);
				} else {
					selectedEntries.remove(entry);
				}

			}
		});
		return convertView;
	}

	static class ViewHolder {
		public CheckBox checkBox;
		public TextView titleView;
		public TextView nameView;
		public TextView dateView;
		public TextView extraView;
	}
}
