/*
 * Shows a warning screen for the app named in the "normalmode" preferences, with its icon, label,
 * a count, and rows for the call, SMS and location permissions it requests. onCreate reads the
 * package name and count, builds a PyEntry through PyProtection.buildEntry, and only then calls
 * init to bind the views. The proceed button launches the app, and the title-bar tip resets the
 * count and closes the screen. The activity finishes itself whenever it is paused.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;

public class PyActivity extends Activity {

	private TitleBar titleBar;

	ImageView iconView;

	private PyEntry entry;

	/**
	 * Read from the "num" preference (default 2), shown in countView, and reset to 0 by
	 * CancelClickListener.
	 */
	int warnCount = 0;

	private TextView appNameView;

	private TextView countView;

	private TextView summaryView;

	private Button callButton;

	private Button smsButton;

	private Button locationButton;

	private View callRow;

	private View smsRow;

	private View locationRow;

	private String packageName;

	private ButtonAll launchButton;

	/**
	 * Shared with LaunchClickListener, which reassigns it before reading the package name.
	 */
	SharedPreferences normalPrefs = null;

	/**
	 * Needs entry to be set, which onCreate guarantees by returning before this call when
	 * buildEntry fails.
	 */
	private void init() {

		iconView = (ImageView) findViewById(R.id.app_icon);
		titleBar = (TitleBar) findViewById(R.id.title_bar);

		appNameView = (TextView) findViewById(R.id.app_name);
		countView = (TextView) findViewById(R.id.count_text);
		summaryView = (TextView) findViewById(R.id.summary_row);
		callButton = (Button) findViewById(R.id.call_count);
		smsButton = (Button) findViewById(R.id.sms_count);
		locationButton = (Button) findViewById(R.id.location_count);

		launchButton = (ButtonAll) findViewById(R.id.view_all);
		launchButton.setTitle(getString(R.string.proceed));
		launchButton.setOnClickListener(launchListener);

		callRow = findViewById(R.id.call_row);
		smsRow = findViewById(R.id.sms_row);
		locationRow = findViewById(R.id.location_row);

		try {
			iconView.setImageDrawable(entry.icon);
		} catch (NullPointerException e) {
			iconView.setImageDrawable(this.getResources().getDrawable(R.drawable.default_app_icon));
		}
		appNameView.setText(entry.label);
		countView.setText("" + warnCount);

		titleBar.addTip(null, cancelListener);

		// Each permission flag shows or hides its button and its row together.
		if (entry.hasCallPermission) {
			callButton.setVisibility(View.VISIBLE);
			callRow.setVisibility(View.VISIBLE);
		} else {
			callButton.setVisibility(View.GONE);
			callRow.setVisibility(View.GONE);
		}
		if (entry.hasSmsPermission) {
			smsButton.setVisibility(View.VISIBLE);
			smsRow.setVisibility(View.VISIBLE);
		} else {
			smsButton.setVisibility(View.GONE);
			smsRow.setVisibility(View.GONE);
		}
		if (entry.hasLocationPermission) {
			locationButton.setVisibility(View.VISIBLE);
			locationRow.setVisibility(View.VISIBLE);
		} else {
			locationButton.setVisibility(View.GONE);
			locationRow.setVisibility(View.GONE);
		}

	}

	/**
	 * The listeners keep a reference to this activity and read its fields only when clicked.
	 */
	View.OnClickListener launchListener = new LaunchClickListener(this);

	View.OnClickListener cancelListener = new CancelClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.py_activity);
		normalPrefs = getSharedPreferences("normalmode", MODE_PRIVATE);
		normalPrefs.getString("appname", "");
		String packagename = normalPrefs.getString("packagename", "");
		warnCount = normalPrefs.getInt("num", 2);
		// Stored only; the entry below is built from the preference value, not from this extra.
		packageName = getIntent().getStringExtra("packagename");
		try {
			// If the package is not installed, the screen closes without building its views.
			entry = PyProtection.buildEntry(this, packagename);
		} catch (PackageManager.NameNotFoundException e) {
			finish();
			return;
		}

		init();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means launching the app or leaving the screen closes it, so it is
		// never resumed later.
		finish();
	}

}
