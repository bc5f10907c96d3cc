/*
 * Adapts auto-start app entries to rows with an icon, the packageName text, a status image chosen
 * by the entry's autoBoot flag, and a switch. The switch state lives in the SharedPreferences held
 * in prefs, keyed by the entry's label and defaulting to on. Tapping the switch flips the stored
 * value and redraws it. No constructor sets context or prefs here, so both must be assigned before
 * any row is built.
 */
package com.zalbefen.mobileguard.ui.optimize;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;

import java.util.ArrayList;

public class AutoBootApplicationAdapter extends BaseAdapter{

	Context context;

	/**
	 * Starts empty, so the list shows no rows until entries are put here.
	 */
	private ArrayList<OptimizeAppEntry> entries = new ArrayList<OptimizeAppEntry>();
	SharedPreferences prefs;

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
		final ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.optimize_auto_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.optimize_auto_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.optimize_auto_item_name);
			holder.status = (ImageView) convertView.findViewById(R.id.optimize_auto_item_status);
			holder.toggle = (ImageView) convertView.findViewById(R.id.optimize_auto_item_toggle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final OptimizeAppEntry entry = entries.get(position);
		holder.icon.setImageDrawable(entry.icon);
		holder.name.setText(entry.packageName);
		if(entry.autoBoot){
			holder.status.setImageResource(R.drawable.optimization_icon_ignore_close);
		}else{
			holder.status.setImageResource(R.drawable.optimization_icon_ignore_open);
		}
		// A label that has never been stored counts as on, since the default is true.
		if(prefs.getBoolean(entry.label, true)){
			holder.toggle.setImageResource(R.drawable.switch_bg_on_mini);
		}else{
			holder.toggle.setImageResource(R.drawable.switch_bg_off_mini);
		}
		// The listener is set anew on every bind so that a recycled row acts on the entry it now
		// shows, not on the entry it showed before.
		holder.toggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The stored value is read again at click time rather than taken from the drawn
				// image. commit writes the flipped value synchronously before the switch image
				// changes. Turning the switch off shows a long toast, and turning it on shows
				// none.
				boolean isOpen = prefs.getBoolean(entry.label, true);
				prefs.edit().putBoolean(entry.label, !isOpen).commit();
				if(isOpen){
					Toast.makeText(context,
							context.getString(R.string.optimize_auto_ignore_toask),
							Toast.LENGTH_LONG).show();
					holder.toggle.setImageResource(R.drawable.switch_bg_off_mini);
				}else{
					holder.toggle.setImageResource(R.drawable.switch_bg_on_mini);
				}
			}
		});
		return convertView;
	}



	final static class ViewHolder {
		ImageView icon;
		TextView name;
		ImageView status;
		ImageView toggle;
	}

	
}
