/*
 * Drags the traffic float window and snaps it to a side on release. Down records the raw pointer
 * position; each move adds the step since the last event to the shared floatLayoutParams and
 * relayouts floatView; up snaps x to half the screen width on its side, swaps the icon and dismiss
 * views, and saves x and y to floatingPrefs.
 */
package com.zalbefen.mobileguard;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

class SecurityApplication$5 implements View.OnTouchListener {

	int startX;
	int startY;
	SecurityApplication application;

	SecurityApplication$5(SecurityApplication application) {
		this.application = application;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			startX = ((int)event.getRawX());
			startY = ((int)event.getRawY());
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			int disX = ((int)event.getRawX()) - this.startX;
			int disY = ((int)event.getRawY()) - this.startY;
			// Example: last event at (100, 200), now at (130, 190), moves the window 30 right and
			// 10 up; the start is then reset so the steps do not pile up.
			SecurityApplication.floatLayoutParams.x += disX;
			SecurityApplication.floatLayoutParams.y += disY;
			if(SecurityApplication.floatView.isShown()) {
				SecurityApplication.windowManager.updateViewLayout(SecurityApplication.floatView, SecurityApplication.floatLayoutParams);
			}

			this.startX = ((int)event.getRawX());
			this.startY = ((int)event.getRawY());
			break;
		}
		case MotionEvent.ACTION_UP: {
			// With screenWidth 1080, an x of 0 or more becomes 540 and a negative x becomes -540.
			if(SecurityApplication.floatLayoutParams.x >= 0) {
				SecurityApplication.floatLayoutParams.x = this.application.screenWidth / 2;
			} else {
				SecurityApplication.floatLayoutParams.x = -(this.application.screenWidth / 2);
			}

			if(SecurityApplication.floatLayoutParams.x > 0) {
				SecurityApplication.floatView.findViewById(R.id.iv_float_dismiss).setVisibility(View.GONE);
				SecurityApplication.floatView.findViewById(R.id.iv_float_icon).setVisibility(View.VISIBLE);
			} else {
				SecurityApplication.floatView.findViewById(R.id.iv_float_dismiss).setVisibility(View.VISIBLE);
				SecurityApplication.floatView.findViewById(R.id.iv_float_icon).setVisibility(View.GONE);
			}

			if(SecurityApplication.floatView.isShown()) {
				SecurityApplication.windowManager.updateViewLayout(SecurityApplication.floatView, SecurityApplication.floatLayoutParams);
			}

			// commit writes synchronously, so the position is stored before the event returns.
			SharedPreferences.Editor editor = this.application.floatingPrefs.edit();
			editor.putInt("flow_lastx", SecurityApplication.floatLayoutParams.x);
			editor.putInt("flow_lasty", SecurityApplication.floatLayoutParams.y);
			editor.commit();
			break;
		}
		}
		return true;
	}
}
