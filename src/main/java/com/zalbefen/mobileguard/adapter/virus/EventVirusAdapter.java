/*
 * Shows VirusEventEntry items as list_virus_event_item rows, with eventName in the title view and
 * eventValue in the detail view. Found views are kept in a ViewHolder tag for reuse. getItem and
 * getItemId both return the position, not the entry.
 */
package com.zalbefen.mobileguard.adapter.virus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.virus.VirusEventEntry;

import java.util.ArrayList;

public class EventVirusAdapter extends BaseAdapter {

	private ArrayList<VirusEventEntry> entries;
	private LayoutInflater inflater;

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the list sets the row's layout params when it attaches
			// the row.
			convertView = inflater.inflate(R.layout.list_virus_event_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.detailView = (TextView) convertView.findViewById(R.id.tv_detail);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		VirusEventEntry entry = entries.get(position);
		// A row whose layout has no tv_title still shows its detail text, because only the title
		// is skipped.
		if (holder.titleView != null) {
			holder.titleView.setText(entry.eventName);
		}
		holder.detailView.setText(entry.eventValue);

		return convertView;
	}

	static final class ViewHolder {
		public TextView titleView;
		public TextView detailView;
	}
}
