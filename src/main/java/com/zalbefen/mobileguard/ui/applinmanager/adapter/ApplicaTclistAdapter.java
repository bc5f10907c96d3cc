/*
 * Binds ApplicaTcEntry items to rows of add_appmanager_layout for a ListView. getView inflates a
 * row only when no recycled view is passed in. It caches the row's child views and their original
 * text colors in a viewHolder stored as the row's tag, and puts a DownListener on the download
 * area and another on the detail area. Clicking either area recolors its label. Each bind puts the
 * saved colors back, so a recycled row does not keep the highlight from an item it showed before.
 */
package com.zalbefen.mobileguard.ui.applinmanager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.applinmanager.entry.ApplicaTcEntry;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ApplicaTclistAdapter extends BaseAdapter {
	private List<ApplicaTcEntry> entries;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * The context is kept for the color lookup in DownListener, and the inflater is built once
	 * here instead of on every getView call.
	 */
	public ApplicaTclistAdapter(Context context, List<ApplicaTcEntry> entries) {
		this.context = context;
		this.entries = entries;
		inflater = LayoutInflater.from(context);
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
		// The id is just the position, so ids shift if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		// A null convertView means there is no row to recycle: inflate one, look up its views once
		// and cache them in the tag. Otherwise the tag already holds a filled holder.
		if (convertView == null) {
			holder = new viewHolder();
			convertView = inflater.inflate(R.layout.add_appmanager_layout, null);
			holder.appIcon = (ImageView) convertView
					.findViewById(R.id.appmanger_add_icon);
			holder.detailIcon = (ImageView) convertView
					.findViewById(R.id.appmanger_detail_icon);
			holder.downIcon = (ImageView) convertView
					.findViewById(R.id.softworer_down_icon_id);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.appmanger_add_name);
			holder.summaryText = (TextView) convertView
					.findViewById(R.id.softworer_summary_id);

			holder.detailText = (TextView) convertView
					.findViewById(R.id.appmanger_detail);
			holder.downText = (TextView) convertView
					.findViewById(R.id.softworer_down_text_id);
			holder.userText = (TextView) convertView
					.findViewById(R.id.softworer_user_text_id);
			holder.detailLayout = (LinearLayout) convertView
					.findViewById(R.id.appmanager_detail_id);

			holder.downLayout = (LinearLayout) convertView
					.findViewById(R.id.softworer_down_layout_id);
			// Listeners are attached only when a row is first inflated. They hold that row's own
			// views, so they stay correct when the row is later reused for another position.
			holder.downLayout
					.setOnClickListener(new DownListener(holder.downIcon,
							holder.downText));
			holder.detailLayout
					.setOnClickListener(new DownListener(holder.detailIcon,
							holder.detailText));
			// The colors are captured right after inflation, before any click can change them, so
			// they are the layout's own colors that each bind restores.
			holder.downTextColors = holder.downText.getTextColors();
			holder.detailTextColors = holder.detailText.getTextColors();
			convertView.setTag(holder);
		}else{
			holder=(viewHolder) convertView.getTag();
		}
		// Only the icon and name change per position; the summary, user and detail texts keep
		// whatever the layout defines.
		ApplicaTcEntry entry=entries.get(position);
		holder.appIcon.setImageResource(entry.getImageRes());
		holder.nameText.setText(entry.getAppName());
		// Without this reset, a label turned app_again_down_text_color by a click would stay that
		// color when the row scrolls to a different app.
		holder.downText.setTextColor(holder.downTextColors);
		holder.detailText.setTextColor(holder.detailTextColors);
		return convertView;
	}
	/**
	 * Per-row cache of looked-up views plus the two original color lists, kept in the row's tag.
	 */
	public class viewHolder {
		ImageView appIcon;
		TextView nameText;
		ImageView downIcon;
		TextView downText;
		TextView summaryText;
		ImageView detailIcon;
		TextView detailText;
		TextView userText;
		LinearLayout downLayout;
		LinearLayout detailLayout;
		ColorStateList downTextColors;
		ColorStateList detailTextColors;

	}

	/**
	 * Recolors its label with app_again_down_text_color, resolved through the adapter's context.
	 * The new color lasts until getView binds that row again.
	 */
	class DownListener implements View.OnClickListener {
		private ImageView imageView;
		private TextView textView;

		public DownListener(ImageView imageView, TextView textView) {
			this.imageView = imageView;
			this.textView = textView;
		}

		@Override
		public void onClick(View v) {
			textView.setTextColor(context.getResources().getColor(R.color.app_again_down_text_color));
		}
	}

	class DecailListener implements View.OnClickListener {

		private TextView textView;

		@Override
		public void onClick(View v) {
			textView.setTextColor(R.color.app_again_down_text_color);

		}

	}
}
