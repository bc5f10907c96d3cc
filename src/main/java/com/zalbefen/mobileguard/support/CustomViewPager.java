/*
 * A ViewPager whose swipes can be turned off. While swipeEnabled is false, which is its default,
 * both touch hooks return false, so the pager neither intercepts nor handles touches and they stay
 * with its children.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的ViewPager
 */
public class CustomViewPager extends ViewPager {
	/**
	 * 是否可以滑动
	 */
	private boolean swipeEnabled;


	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context,AttributeSet attrs) {
		super(context,attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!swipeEnabled) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!swipeEnabled) {
			return false;
		}
		return super.onTouchEvent(event);
	}

}
