/*
 * Shows InstallAPKEntry items as list_item_virus_kill rows with an icon and the app name. Icons
 * load again on every getView call. Installed packages, whose key is null, go through
 * PackageManager; otherwise ParseSdApp.parseApkPackage reads the APK at the key path. The result
 * is written into entry.icon, so a failed lookup leaves whatever icon the entry held before, and
 * the row shows that.
 */
package com.zalbefen.mobileguard.adapter.virus;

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

/**
 * Rows for finished scans.
 */
public class MyFinishAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<InstallAPKEntry> entries;
	private PackageManager packageManager;
	private Context context;

	/**
	 * The context is kept for ParseSdApp, and the PackageManager for installed-app icons.
	 */
	public MyFinishAdapter(Context context, ArrayList<InstallAPKEntry> entries) {
		this.inflater = LayoutInflater.from(context);
		this.entries = entries;
		this.packageManager = context.getPackageManager();
		this.context = context;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index boxed as an object rather than the entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the list supplies layout params when it attaches the
			// row.
			convertView = inflater.inflate(R.layout.list_item_virus_kill, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.img_app);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		InstallAPKEntry entry = entries.get(position);

		try {
			if (entry.key == null) {
				entry.icon = packageManager.getApplicationIcon(entry.packageName);
			} else if (entry.key != null) {
				// A null result leaves entry.icon unchanged rather than clearing it.
				AppEntry appEntry = ParseSdApp.parseApkPackage(context, entry.key);
				if (appEntry != null) {
					entry.icon = appEntry.getAppIcon();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// A null icon clears the image, so a recycled row does not keep another app's icon.
		holder.iconView.setImageDrawable(entry.icon);
		holder.nameView.setText(entry.appName);
		holder.statusView.setText(R.string.TIPO_ANTIVIRUS_SCAN_FINISHED);
		return convertView;
	}

	final class ViewHolder {
		public TextView nameView;
		public ImageView iconView;
		public TextView statusView;
	}
}
