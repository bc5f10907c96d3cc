/*
 * Shows traffic pages in a swipeable pager, with a tab row and an indicator image that slides
 * beneath it. onCreate sets realtimeEnabled before InitView, which always adds the summary
 * fragment and adds the realtime fragment and its tab listener only when that flag is true.
 * InitWidth then measures half the screen width, the distance the indicator travels.
 * MyOnPageChangeListener animates the indicator, recolours the tab labels and records currentPage.
 * onResume hides the tab row and the indicator and disables the pager when realtime is off.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.inter.IActivity;
import com.zalbefen.mobileguard.support.CustomViewPager;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.MyFragmentPagerAdapter;
import com.zalbefen.mobileguard.util.PackageUtil;

import java.util.ArrayList;

public class TrafficManagerScreen extends FragmentActivity implements IActivity {

	private TitleBar titleBar;
	CustomViewPager viewPager;
	ImageView indicator;
	TextView summaryTab, realtimeTab;
	private LinearLayout tabLayout;

	/**
	 * Must be set before InitView runs, since it decides how many pages the adapter gets.
	 */
	private boolean realtimeEnabled;

	/**
	 * Horizontal offset of the indicator under the second tab.
	 */
	int halfScreenWidth;
	private int indicatorOriginalWidth;

	/**
	 * Last selected page; onPageSelected compares it with the new position to pick the slide
	 * direction.
	 */
	int currentPage = 0;

	private PackageUtil packageUtil;

	private void InitView() {
		viewPager = (CustomViewPager) findViewById(R.id.flow_viewpager);
		summaryTab = (TextView) findViewById(R.id.traffic_tab_summary);
		realtimeTab = (TextView) findViewById(R.id.traffic_tab_realtime);
		tabLayout = (LinearLayout) findViewById(R.id.tab_layout);

		summaryTab.setOnClickListener(new MyOnClickListener(0));

		ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(new TrafficSummary());
		packageUtil = new PackageUtil(TrafficManagerScreen.this);

		if (realtimeEnabled) {
			fragmentList.add(new TrafficRealtime());
			realtimeTab.setOnClickListener(new MyOnClickListener(1));
		}

		// Fragments are added in tab order, so each list index matches the index passed to
		// MyOnClickListener.
		MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList);

		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

	}

	private void InitWidth() {
		indicator = (ImageView) findViewById(R.id.cursor);

		indicatorOriginalWidth = indicator.getLayoutParams().width;

		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		// Divided as a double, then truncated: a 1081 px wide screen gives 540.
		halfScreenWidth = (int) (outMetrics.widthPixels / 2.0);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		realtimeEnabled = true;
		setContentView(R.layout.activity_traffic_summary);

		InitView();
		// Must also run in onCreate, because onResume uses the indicator it looks up.
		InitWidth();

		titleBar = (TitleBar) findViewById(R.id.traffic_manager_titlebar);
		titleBar.setLeftButton(null, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		titleBar.setRightButton(null, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TrafficManagerScreen.this.startActivity(new Intent(TrafficManagerScreen.this, TrafficConfig.class));
			}
		});
		titleBar.setTitle(getString(R.string.traffic_manager_title));

		TrafficRealtime.setActivity(this);
	}

	/**
	 * Ties a tab to a fixed page index. Selecting that page fires onPageSelected, which moves the
	 * indicator.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int pageIndex = 0;

		public MyOnClickListener(int i) {
			pageIndex = i;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(pageIndex);
		}

	};

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {

			Animation animation = null;
			switch (position) {
			case 0:
				// The slide runs only when arriving from the other page, so reselecting the
				// current page leaves animation null.
				if (currentPage == 1) {
					// Moves the indicator from the second tab's offset back to x = 0.
					animation = new TranslateAnimation(halfScreenWidth, 0, 0, 0);
					summaryTab.setTextColor(Color.BLACK);
					realtimeTab.setTextColor(Color.parseColor("#747474"));
				}

				break;
			case 1:
				if (currentPage == 0) {
					animation = new TranslateAnimation(0, halfScreenWidth, 0, 0);
					summaryTab.setTextColor(Color.parseColor("#747474"));
					realtimeTab.setTextColor(Color.BLACK);
				}
				break;
			}

			currentPage = position;

			// 不为空才执行动画
			if (animation != null) {
				// setFillAfter keeps the indicator at the end position. A view animation does not
				// move the view's layout, so without it the indicator would jump back after 300
				// ms.
				animation.setFillAfter(true);
				animation.setInterpolator(TrafficManagerScreen.this,
						android.R.anim.accelerate_decelerate_interpolator);
				animation.setDuration(300);
				indicator.startAnimation(animation);
			}

		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageScrollStateChanged(int state) {
		}
	}

	@Override
	protected void onResume() {

		// With realtime off, there is no second page to reach, so the tab row and the indicator
		// are hidden and paging is switched off.
		if (!realtimeEnabled) {
			tabLayout.setVisibility(View.GONE);
			viewPager.setEnabled(false);
			indicator.setVisibility(View.GONE);
		}

		super.onResume();
	}

}
