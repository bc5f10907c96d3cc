/*
 * List adapter that shows each string of items as one row of the app download layout, with a fixed
 * permission icon beside the text.
 */
package com.zalbefen.mobileguard.ui.backup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

public class NewBackupActivity$AppAdapter extends BaseAdapter{

		/**
		 * Entries to show; while unassigned the list shows no rows.
		 */
		private String[] items;
		NewBackupActivity activity;
		
		@Override
		public int getCount() {
			// A null array counts as zero rows, so the list never asks getItem or getView for a
			// position until items is assigned.
			return items == null ? 0 : items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused and only a missing one is inflated; text and icon are both
			// set on every call, so a reused row never keeps an earlier entry.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_app_download, null);
			}
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.list_item_app_download_image);
			TextView textView = (TextView) convertView
					.findViewById(R.id.list_item_app_download_text);


			textView.setText(items[position]);

			imageView.setImageResource(R.drawable.ic_permission_icon);

			return convertView;
		}
		
	}
