/*
 * An ActivityGroup that only runs the default creation; it sets no content view, and its click
 * handler ignores every click.
 */
package com.zalbefen.mobileguard.ui.priva;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.View;

public class PrivaMainSmsActivity extends ActivityGroup implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
	}

}
