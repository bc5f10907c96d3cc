/*
 * ListView adapter over the activity's InstallAPKEntry results, with one inflated row per entry.
 * Each getView call loads the row's icon, sets the app name and attaches three handlers: a row
 * click that toggles the detail panel and fetches the summary, a detail button that opens the
 * detail screen, and an ignore button that drops the entry. The activity swaps the backing list
 * with setEntries and then calls notifyDataSetChanged, because setEntries alone does not redraw
 * anything.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.virus.AppEntry;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;
import com.zalbefen.mobileguard.util.ParseSdApp;

import java.util.ArrayList;

class ScanFinishedActivity$MyFinishAdapter extends BaseAdapter {
	final ScanFinishedActivity activity;
	/**
	 * Held by reference: after setEntries(scanResults), this is the same list object as the
	 * activity's scanResults, so removals made there appear here on the next redraw.
	 */
	private ArrayList<InstallAPKEntry> entries;
	private LayoutInflater inflater;
	private Context context;
	private PackageManager packageManager;

	public void setEntries(ArrayList<InstallAPKEntry> entries) {
		this.entries = entries;
	}

	public ScanFinishedActivity$MyFinishAdapter(
			ScanFinishedActivity activity, Context context,
			ArrayList<InstallAPKEntry> entries) {
		super();
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.entries = entries;
		this.packageManager = context.getPackageManager();
	}

	@Override
	public int getCount() {
		return this.entries.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer rather than the entry, so callers that need the
		// entry index the list themselves.
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so expanded panels,
		// backgrounds and arrows never carry over from another position.
		convertView = this.activity.getLayoutInflater().inflate(
				R.layout.element_finished_scanning_item_list, null);

		TextView appName = (TextView) convertView
				.findViewById(R.id.finished_scanning_item_name);
		ImageView appIcon = (ImageView) convertView
				.findViewById(R.id.finished_scanning_item_icon);

		ImageView arrowIcon = (ImageView) convertView
				.findViewById(R.id.finished_scanning_item_arrow);

		final TextView descText = (TextView) convertView
				.findViewById(R.id.finished_scanning_item_description);

		final InstallAPKEntry entry = this.entries
				.get(position);
		try {
			// The icon source depends on key. A null key means an installed package, whose icon
			// comes from PackageManager. A non-null key is handed to ParseSdApp.parseApkPackage,
			// with the generic APK drawable used when parsing returns null.
			if (entry.key == null) {
				entry.icon = this.packageManager
						.getApplicationIcon(entry.packageName);

			} else if (entry.key != null) {
				AppEntry parseApkPackage = ParseSdApp.parseApkPackage(
						this.context, entry.key);
				if (parseApkPackage == null) {
					entry.setIcon(this.activity.getResources().getDrawable(
							R.drawable.icon_file_apk));
				} else {
					entry.icon = parseApkPackage.getAppIcon();
				}
			}

		} catch (PackageManager.NameNotFoundException e) {
			// Thrown when the package is no longer installed; the entry then keeps whatever icon
			// it already had.
			e.printStackTrace();
		}

		appIcon.setImageDrawable(entry.icon);
		appName.setText(entry.appName);

		final View detailPanel = convertView.findViewById(R.id.detail_panel);
		TextView detailButton = (TextView) convertView
				.findViewById(R.id.detail_btn);
		TextView ignoreButton = (TextView) convertView
				.findViewById(R.id.ignore_btn);
		// Each new row starts with the green arrow, which is the same image the row listener
		// restores on collapse.
		arrowIcon.setImageResource(R.drawable.arrow_green);

		// 将点击的项的摘要信息显示
		convertView.setOnClickListener(new ScanFinishedActivity$MyFinishAdapter$1(this,
				detailPanel, convertView, arrowIcon, position, entry, descText));

		// 查看详情后去第二个界面查看
		detailButton.setOnClickListener(new ScanFinishedActivity$MyFinishAdapter$2(this, entry));

		// 忽略这项
		ignoreButton.setOnClickListener(new ScanFinishedActivity$MyFinishAdapter$3(this, entry));
		return convertView;
	}
}
