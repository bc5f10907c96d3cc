/*
 * A Gallery that turns each fling into one left or right D-pad key press, so a fling moves a
 * single item instead of scrolling freely. When the selection lands on item 0, it jumps to the
 * index equal to SelfServiceActivity.galleryImages.length.
 */
package com.zalbefen.mobileguard.ui.selfservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.zalbefen.mobileguard.ui.selfservice.SelfServiceActivity;

public class SelfServiceMyGallery extends Gallery {

	public SelfServiceMyGallery(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public SelfServiceMyGallery(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private boolean isFlingRight(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}

	/**
	 * 当有拖动事件的时候就会触发这个函数,进行键盘模拟,还有就位置重新分配
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int keyCodeLeft = KeyEvent.KEYCODE_DPAD_LEFT;
		int keyCodeRight = KeyEvent.KEYCODE_DPAD_RIGHT;
		int keyCode;
		// A finger moving right (the end x is greater than the start x) sends the left key, which
		// moves to the previous item.
		if (isFlingRight(e1, e2)) {
			keyCode = keyCodeLeft;
		} else {
			keyCode = keyCodeRight;
		}
		onKeyDown(keyCode, null);

		if (getSelectedItemPosition() == 0) {
			setSelection(SelfServiceActivity.galleryImages.length);
		}

		// Returning false leaves the fling unconsumed.
		return false;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

}
