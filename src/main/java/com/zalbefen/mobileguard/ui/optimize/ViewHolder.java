/*
 * Caches a list row's icon, name, size and check box views so they are reused across binds.
 */
package com.zalbefen.mobileguard.ui.optimize;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder{
	ImageView icon;
	TextView name;
	TextView size;
	CheckBox checkBox;
}
