/*
 * Done button of the help dialog. It sets show_cloud_help to false in preferences, then dismisses
 * the DialogFactory dialog it was created with.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class CloudBase$3 implements View.OnClickListener {
	final CloudBase base;
	final DialogFactory factory;

	CloudBase$3(CloudBase base, DialogFactory factory) {
		this.base = base;
		this.factory = factory;
	}

	@Override
	public void onClick(View view) {
		base.preferences.edit()
				.putBoolean("show_cloud_help", false).commit();
		factory.dismiss();
	}
}
