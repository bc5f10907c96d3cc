/*
 * Dialog button handler that stores show_cloud_help as false in the default preferences. It uses
 * commit, which writes synchronously.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.content.DialogInterface;

class CloudBase$1 implements DialogInterface.OnClickListener {
	final CloudBase base;

	CloudBase$1(CloudBase base) {
		this.base = base;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		base.preferences.edit()
				.putBoolean("show_cloud_help", false).commit();
	}
}
