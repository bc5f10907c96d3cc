/*
 * Turns a list of TitleEntry items into list_item_menu rows that show each title's text. getCount,
 * getItem and getView all read the titles field; getItemId returns the position itself. Each row
 * view also gets the entry's count as its view id, so code handling a row can read that number
 * from the view.
 */
package com.zalbefen.mobileguard.adapter.softmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.softmanager.TitleEntry;

import java.util.ArrayList;

public class PopListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<TitleEntry> titles;

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with no parent, so the row's layout params come from the list when the row
			// is attached.
			convertView = inflater.inflate(R.layout.list_item_menu, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.tv_menu_item);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_func_icon);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.iv_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The id is set on every call, including recycled views, so it always matches the row's
		// current entry.
		convertView.setId(titles.get(position).getCount());

		TitleEntry title = titles.get(position);
		holder.textView.setText(title.getTitle());

		return convertView;
	}

	/**
	 * imageView and arrowView are looked up but not changed here, so they show whatever the layout
	 * sets.
	 */
	class ViewHolder {
		TextView textView;
		ImageView imageView;
		ImageView arrowView;
	}
}
