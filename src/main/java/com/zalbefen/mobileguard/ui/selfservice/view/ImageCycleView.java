/*
 * Inflates a layout holding a ViewPager and an indicator group, and advances the pager one page at
 * a time through a Handler-posted runnable. Any touch other than ACTION_UP cancels the pending
 * advance, and ACTION_UP schedules a new one three seconds later. When the pager settles into idle
 * scrolling it also schedules the next advance. On each page change, the indicator dot at position
 * modulo the dot count gets the selected drawable and every other dot gets the plain one.
 * indicatorStyle chooses between the cursor drawables and the dot drawables.
 */
package com.zalbefen.mobileguard.ui.selfservice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbefen.mobileguard.R;

/**
 * 图片轮询广告条
 * 
 */
public class ImageCycleView extends LinearLayout {

	// 轮播控件的监听事件
	public static interface ImageCycleViewListener {
		// 单击图片事件
		public void onItemClick(int position, View imageView);
	}

	/**
	 * 上下文
	 */
	private Context context;

	private ViewGroup indicatorGroup;

	ViewPager viewPager = null;
	private ImageView cursorView = null;

	// 图片滚动末小点点视图
	ImageView[] indicatorDots = null;

	// 自动轮播启用开关
	boolean stopped;

	// 末小点点样式
	public int indicatorStyle = 1;

	// 自动轮播任务
	Handler handler = new Handler();
	/**
	 * Does nothing until indicatorDots is set. startPlay sets stopped to true before posting, so
	 * the repost here is skipped after startPlay. Further advances come from
	 * onPageScrollStateChanged calling startPlay once the new page settles.
	 */
	Runnable slideRunnable = new Runnable() {
		@Override
		public void run() {
			if (indicatorDots != null) {
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				if (!stopped) {
					handler.postDelayed(slideRunnable, 3000);
				}
			}
		}
	};

	@SuppressLint("Recycle")
	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
		viewPager = (ViewPager) this.findViewById(R.id.ad_view_pager);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		indicatorGroup = (ViewGroup) this.findViewById(R.id.indicatorGroup);
	}

	// 页面切换监听器
	final class GuidePageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// Restarting here after every settled scroll, whether a drag or an automatic
				// advance, is what keeps the pages moving.
				startPlay();
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {

			// With 4 dots, page 10 selects dot 2; indicatorDots must be set before the first page
			// change, or this line throws.
			int newPosition = position % indicatorDots.length;

			// A style of 1 uses the cursor drawables and any other value uses the dot drawables;
			// the same choice is made below for unselected dots.
			if (indicatorStyle == 1) {
				indicatorDots[newPosition]
						.setBackgroundResource(R.drawable.app_page_cursor_selected);
			} else {
				indicatorDots[newPosition]
						.setBackgroundResource(R.drawable.app_indicator_dot_selected);
			}

			for (int i = 0; i < indicatorDots.length; i++) {
				if (newPosition != i) {
					if (indicatorStyle == 1) {
						indicatorDots[i]
								.setBackgroundResource(R.drawable.app_page_cursor);
					} else {
						indicatorDots[i]
								.setBackgroundResource(R.drawable.app_indicator_dot);
					}
				}
			}
		}
	}

	/**
	 * 开始播放
	 */
	final void startPlay() {
		// The pending runnable is removed first, so repeated calls leave at most one advance
		// queued.
		stopPlay();
		handler.postDelayed(slideRunnable, 3 * 1000);
	}

	/*
	 * 停止播放
	 */
	private void stopPlay() {
		stopped = true;
		handler.removeCallbacks(slideRunnable);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// DOWN, MOVE and CANCEL all stop play, and only UP restarts it; the event is still
		// dispatched normally either way.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			startPlay();
		} else {
			stopPlay();
		}
		return super.dispatchTouchEvent(ev);
	}

}
