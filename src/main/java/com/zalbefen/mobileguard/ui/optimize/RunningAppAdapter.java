/*
 * Adapts running-app entries to rows with an icon, the packageName text, a formatted size and a
 * check box. The check box mirrors the entry's autoBoot field. A click flips that field and saves
 * it to config under the entry's label, so the choice holds when the row is bound again. The row
 * for this app's own package keeps its space but hides the check box.
 */
package com.zalbefen.mobileguard.ui.optimize;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;
import com.zalbefen.mobileguard.module.optimize.OptimizeConfig;

import java.util.ArrayList;
import java.util.List;

public class RunningAppAdapter extends BaseAdapter {

	Context context;
	OptimizeConfig config;

	private List<OptimizeAppEntry> entries = new ArrayList<OptimizeAppEntry>();

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.optimize_manager_item_long, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.optimize_running_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.optimize_running_item_name);
			holder.size = (TextView) convertView.findViewById(R.id.optimize_running_item_size);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.optimize_manager_item_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final OptimizeAppEntry entry = entries.get(position);
		// INVISIBLE rather than GONE keeps this row's layout aligned with the others.
		if(context.getPackageName().equals(entry.label)){
			holder.checkBox.setVisibility(View.INVISIBLE);
		}else{
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		holder.icon.setImageDrawable(entry.icon);
		holder.name.setText(entry.packageName);
		holder.size.setText(Formatter.formatFileSize(context, entry.size));
		holder.checkBox.setChecked(entry.autoBoot);
		// Replaced on each bind so a recycled row updates the entry it now shows. The check box
		// toggles its own checked state, and this listener keeps entry.autoBoot in step with it.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The toast appears only when a checked entry is being unchecked, since it is
				// tested before the flag flips.
				if(entry.autoBoot){
					Toast.makeText(context, R.string.optimize_running_killed_toast, Toast.LENGTH_SHORT).show();
				}
				entry.autoBoot = !entry.autoBoot;
				config.setBoolean(entry.label, entry.autoBoot);
			}
		});
		return convertView;
	}
	
}
