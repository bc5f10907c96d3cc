/*
 * Lists SoftEntry apps in list_app_uninstall_item rows with an icon, a name, a version label, a
 * formatted size and a checkbox tied to each entry's selected flag. A row tap flips that flag and
 * keeps selectedEntries in step with it. It then checks the external select-all CheckBox only when
 * every entry is selected. The select-all box's listener, set on each getView call, selects or
 * clears all entries at once, depending on allSelected. Both paths end with notifyDataSetChanged,
 * so every checkbox redraws from the flags.
 */
package com.zalbefen.mobileguard.adapter.softmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.softmanager.SoftEntry;

import java.util.ArrayList;
import java.util.List;

public class UnappAdapter extends BaseAdapter {

	private PackageManager packageManager;
	ArrayList<SoftEntry> entries;
	private LayoutInflater inflater;
	private int displayMode;
	public List<SoftEntry> selectedEntries;
	CheckBox selectAllBox;
	/**
	 * Tracks whether every entry is currently selected; the select-all listener uses it to choose
	 * between selecting all and clearing all.
	 */
	Boolean allSelected = false;
	private Context context;

	public UnappAdapter(Context context, ArrayList<SoftEntry> entries,
			int displayMode, CheckBox selectAllBox) {
		this.entries = entries;
		this.packageManager = context.getPackageManager();
		this.context = context;
		this.displayMode = displayMode;
		this.inflater = LayoutInflater.from(context);
		this.selectedEntries = new ArrayList<SoftEntry>();
		this.selectAllBox = selectAllBox;
	}

	/**
	 * Swaps the backing list only; neither selectedEntries nor the displayed rows change until the
	 * caller asks for a refresh.
	 */
	public void setEntries(ArrayList<SoftEntry> entries) {
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index boxed as an object rather than the entry; callers reach the entry
		// through entries.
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
			convertView = inflater.inflate(R.layout.list_app_uninstall_item,
					null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_tipo_app_item_name);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.tv_tipo_app_item_disc);
			holder.sizeView = (TextView) convertView
					.findViewById(R.id.tv_tipo_app_item_size);

			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_tipo_app_item);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkbox);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final SoftEntry entry = entries.get(position);

		// When appName is null, the name, icon and description are left as they are, and only the
		// size and checkbox below are updated.
		if (entry.appName != null) {
			// Both display modes fill the same icon, name and version text.
			if (displayMode == 1) {

				// With no icon, a default background is used and the image is cleared so that a
				// recycled row does not show another app's icon.
				if (null == entry.icon) {
					holder.iconView
							.setBackgroundResource(R.drawable.ic_launcher_default);
					holder.iconView.setImageDrawable(null);
				} else {
					holder.iconView.setImageDrawable(entry.icon);
				}

				holder.descriptionView.setText(entry.date);
				holder.descriptionView.setText(context
						.getString(R.string.TIPO_APPMANAGER_INSTALL_VERSION_NAME)
						+ entry.versionName);

				holder.nameView.setText(entry.appName);
			} else {

				if (null == entry.icon) {
					holder.iconView
							.setBackgroundResource(R.drawable.ic_launcher_default);
					holder.iconView.setImageDrawable(null);
				} else {
					holder.iconView.setImageDrawable(entry.icon);
				}

				holder.nameView.setText(entry.appName);
				holder.descriptionView.setText(context
						.getString(R.string.TIPO_APPMANAGER_INSTALL_VERSION_NAME)
						+ entry.versionName);
			}
		}

		// entry.size is a byte count that Formatter turns into a short, locale-aware size string.
		holder.sizeView.setText(Formatter.formatFileSize(context, entry.size));
		holder.checkBox.setChecked(entry.selected);

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				entry.selected = !entry.selected;

				if (entry.selected) {
					selectedEntries.add(entry);
				} else {
					selectedEntries.remove(entry);
				}

				// The counts decide the select-all state, e.g. with three entries the third
				// selecting tap gives 3 == 3 and checks the box, while any later unselect unchecks
				// it.
				if (selectedEntries.size() == entries.size()) {
					selectAllBox.setChecked(true);
					allSelected = true;
				} else {
					selectAllBox.setChecked(false);
					allSelected = false;
				}

				notifyDataSetChanged();

			}
		});
		// The listener is replaced on every getView call; every copy refers to the same fields, so
		// which one remains does not matter.
		selectAllBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!allSelected) {
					// Clearing first keeps each entry in the list only once when all are added
					// back.
					selectedEntries.clear();
					for (SoftEntry entry : entries) {
						entry.selected = true;
					}
					selectedEntries.addAll(entries);
					allSelected = true;
				} else {
					for (SoftEntry entry : entries) {
						entry.selected = false;
					}
					// Flags are reset before the list is emptied, so the redraw shows every box
					// unchecked.
					selectedEntries.removeAll(entries);
					selectedEntries.clear();
					allSelected = false;
				}
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	static class ViewHolder {
		public TextView nameView;
		public TextView descriptionView;
		public TextView sizeView;
		public ImageView iconView;
		public CheckBox checkBox;
	}
}
