package com.zalbefen.mobileguard.module.common;

import android.app.Activity;

import com.zalbefen.mobileguard.module.statistics.StatisticsFactory;

/**
 * Common base of the app's screens: each one is reported to the statistics tool as a page, from
 * its resume to its pause, under its class name.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		StatisticsFactory.getTool().startPage(this, getClass().getSimpleName());
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticsFactory.getTool().endPage(this, getClass().getSimpleName());
	}
}
