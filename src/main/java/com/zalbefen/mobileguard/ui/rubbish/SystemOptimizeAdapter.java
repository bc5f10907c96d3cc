/*
 * Shows a list of cleanable entries as checkbox rows and keeps the rubbish screen's two selection
 * lists matched to each entry's selected flag. Binding a row adds or removes its entry in the
 * activity's clean list or app clean list, depending on whether it has a path. A tap flips the
 * flag, repeats that update and redraws the list.
 */
package com.zalbefen.mobileguard.ui.rubbish;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.rubbish.ClearChildEntry;

import java.util.List;

public class SystemOptimizeAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<ClearChildEntry> entries;
	/**
	 * Activity whose getCleanEntries and getCleanAppEntries lists this adapter changes.
	 */
	RubbishMainActivity rubbishActivity;

	public SystemOptimizeAdapter(Context context, List<ClearChildEntry> items, RubbishMainActivity rubbishActivity) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.rubbishActivity = rubbishActivity;
		entries = items;
	}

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
		// The position is used as the id, so an id follows the slot, not the entry, if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are inflated once and then recycled, and the holder kept in the tag avoids
		// repeating the view lookups.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_system_optimize_child, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.clean_item_name);
			holder.sizeView = (TextView) convertView.findViewById(R.id.clean_item_size);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.clean_checkbox);
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		final ClearChildEntry entry = entries.get(position);
		holder.nameView.setText(entry.name);
		// The size is a byte count shown in a readable unit, so 2048 displays as about 2 KB.
		holder.sizeView.setText(Formatter.formatFileSize(context, entry.size));
		holder.checkBox.setChecked(entry.selected);
		// A disabled entry hides its checkbox, but its row still responds to taps.
		if(entry.enabled == false) {
			holder.checkBox.setVisibility(View.GONE);
		} else{
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		
		// Entries without app info go to the plain clean list, the others to the app list
		if(entry.selected){
			if(entry.path == null){
				if(entry.enabled){
					rubbishActivity.getCleanEntries().add(entry);
				}
			}else{
				rubbishActivity.getCleanAppEntries().add(entry);
			}
		}else{
			if(entry.path == null){
				if(entry.enabled){
					rubbishActivity.getCleanEntries().remove(entry);
				}
			}else{
				rubbishActivity.getCleanAppEntries().remove(entry);
			}
		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag lives on the entry, so a recycled row reads it back on its next bind.
				entry.selected = !entry.selected;
				if(entry.selected){
					if(entry.path == null){
						if(entry.enabled){
							rubbishActivity.getCleanEntries().add(entry);
						}
					}else{
						rubbishActivity.getCleanAppEntries().add(entry);
					}
				}else{
					if(entry.path == null){
						if(entry.enabled){
							rubbishActivity.getCleanEntries().remove(entry);
						}
					}else{
						rubbishActivity.getCleanAppEntries().remove(entry);
					}
				}
				// Redraws the list so the checkbox shows the new flag.
				SystemOptimizeAdapter.this.notifyDataSetChanged();
			}
		});
		
		return convertView;
	}
	
	class ViewHolder{
		public TextView nameView;
		public TextView sizeView;
		public CheckBox checkBox;
	}

}
