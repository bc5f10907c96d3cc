/*
 * Adapter for the log list. It reads its rows straight from PermissionLogActivity.records on every
 * call instead of keeping a copy, so the count and content follow whatever list the activity
 * currently holds. Each bound row goes through fillRecordInfo again before it is shown.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.permission.PermissionUtil;
import com.zalbefen.mobileguard.module.permission.RecordItem;

class RecordAdapter extends BaseAdapter {
	
	final PermissionLogActivity activity;
	
	public RecordAdapter(PermissionLogActivity activity){
		this.activity = activity;
		refresh();
	}
	
	private void refresh() {
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordAdapterViewHolder viewHolder = null;
		// Inflates a row and caches its three child views only when no view is recycled; a
		// recycled row gets its holder back from the tag.
		if (convertView == null) {
			viewHolder = new RecordAdapterViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.permission_record_item, null);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.nameText);
			viewHolder.detailText = (TextView) convertView.findViewById(R.id.fullpathText);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecordAdapterViewHolder) convertView.getTag();
		}
		RecordItem item = activity.records.get(position);
		// Fills the fields of a record that still has no name; a record that already has a name is
		// left unchanged.
		activity.fillRecordInfo(item);
		viewHolder.iconView.setImageDrawable(item.icon);
		// Shows the time elapsed since the record's time, measured when the row is bound, so the
		// text only changes when the row is bound again.
		viewHolder.titleText.setText(item.name + "  " 
				+ PermissionUtil.formatTimeAgo(System.currentTimeMillis() - item.time));
		viewHolder.detailText.setText(item.path + "  " + item.version);
		return convertView;
	}
}
