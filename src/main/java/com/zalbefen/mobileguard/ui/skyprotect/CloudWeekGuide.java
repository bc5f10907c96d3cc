/*
 * Shows the week guide layout without a title bar and closes on the first touch.
 */
package com.zalbefen.mobileguard.ui.skyprotect;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import com.zalbefen.mobileguard.R;

public class CloudWeekGuide extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// requestWindowFeature has to run before setContentView, which is why it comes first.
		setContentView(R.layout.cloud_week_guide);

	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
