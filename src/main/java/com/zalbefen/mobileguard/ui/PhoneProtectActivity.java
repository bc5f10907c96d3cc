/*
 * Inflates a static layout without a parent view and installs it as the whole screen; the activity
 * adds no behaviour beyond that.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbefen.mobileguard.R;

public class PhoneProtectActivity extends Activity{
	private View contentView;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow ().getAttributes();
		contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_urgent, null);
		setContentView(contentView);
	}
}
