/*
 * Holds the title and subtitle text views of one list row.
 */
package com.zalbefen.mobileguard.adapter;

import android.widget.TextView;

class ViewHolder {
	public TextView titleText;
    public TextView subtitleText;
}
