/*
 * Adapter for the all-apps screen. Each row shows an app's icon, its label and its count of set
 * permission entries, and a row also carries a section header when it holds the first user app or
 * the first system app. Row content comes from the list given to the constructor, while the row
 * count comes from the static PermissionAllListActivity.allItems, which the activity passes in as
 * that list. Header placement depends on the sizes of the activity's userItems and systemItems and
 * on initData putting every user app ahead of the system apps.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.permission.PermissionUtil;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;

class SoftwareAdapter extends BaseAdapter {

	final PermissionAllListActivity activity;
	private Context context;
	private ArrayList<PermissionTableItem> items;
	
	public SoftwareAdapter(PermissionAllListActivity activity, Context context, ArrayList items){
		
		this.activity = activity;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// Reads the static list on every call, so the count follows the list the activity built in
		// initData.
		return PermissionAllListActivity.allItems.size();
	}

	@Override
	public Object getItem(int position) {
		return PermissionAllListActivity.allItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SoftwareAdapterViewHolder viewHolder = null;
		// Row views are recycled, so a holder is created once per inflated view and later taken
		// back from the view's tag.
		if(convertView == null){
			viewHolder = new SoftwareAdapterViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.permission_software_behavior_item, null);
			viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.header);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.header_title);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.header_count);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.nameText);
			viewHolder.detailText = (TextView) convertView.findViewById(R.id.fullpathText);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(viewHolder);			
		}else{
			viewHolder = (SoftwareAdapterViewHolder) convertView.getTag();
		}
		// With 3 user apps and 2 system apps, headers appear at positions 0 and 3. With no user
		// apps, position 0 skips this branch and shows the system header instead.
		if (position == 0 && activity.userItems.size() > 0) {
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
			viewHolder.titleText.setText(activity.getResources().getString(R.string.title_user_software_issue));
			viewHolder.countText.setText("(" + activity.userItems.size() + ")");
		} else if (position == activity.userItems.size()) {
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
			viewHolder.titleText.setText(activity.getResources().getString(R.string.title_system_software_issue));
			viewHolder.countText.setText("(" + activity.systemItems.size() + ")");
		} else {
			// Hidden explicitly because a recycled view may still show a header from its earlier
			// position.
			viewHolder.headerLayout.setVisibility(View.GONE);
		}
		
		viewHolder.iconView.setImageDrawable(PermissionUtil.getAppIcon(
				items.get(position).mPackageName, activity));
		viewHolder.nameText.setText(PermissionUtil.getAppLabel(
				items.get(position).mPackageName, activity));
		// The text says how many privacy permissions the app involves, using countPermissions,
		// which counts entries 7 and 8 as one.
		viewHolder.detailText.setText("涉及" + PermissionAllListActivity.countPermissions(items.get(position)) + "项隐私权限");
		return convertView;
	}
}
