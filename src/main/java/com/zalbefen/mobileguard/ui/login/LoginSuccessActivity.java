/*
 * Shows the login-success layout under a TitleBar whose left button finishes the activity. The
 * right button gets a cancel label and backListener, then it is hidden. The activity's own onClick
 * has no cases, so clicks routed to it do nothing.
 */
package com.zalbefen.mobileguard.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;

public class LoginSuccessActivity extends Activity implements
		View.OnClickListener {
	TitleBar titleBar;

	View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_success);

		titleBar = (TitleBar) findViewById(R.id.cp_setuptitleBar);

		titleBar.setOnClickListener(this);
		titleBar.setLeftButton("", this);

		titleBar.setRightButton(getString(R.string.str_cancel), backListener);
		titleBar.hideRightButton();

		titleBar.setLeftButton("",new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
}
