/*
 * Hosts a two-page report screen, week first and month second, in a ViewPager under a title bar
 * with two text tabs. An indicator image moves by half the screen width per page. Tab taps and
 * swipes both end in the page listener, which animates the indicator from currentPage to the new
 * page, stores the new page and recolours the tabs. onCreate must run initImage before initData,
 * because the listener copies screenHalfWidth when it is built. The title bar's right button opens
 * a confirm dialog whose confirm button sends a fixed SMS.
 */
package com.zalbefen.mobileguard.ui.skyprotect;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.FragmentAdapter;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.SMSUtil;

import java.util.ArrayList;

public class CloudReportFrament extends FragmentActivity implements
		OnClickListener {
	private ViewPager viewPager;
	private FragmentAdapter pagerAdapter;
	private ArrayList<Fragment> fragments;
	private TitleBar titleBar;
	DialogFactory dialog;
	/**
	 * Comes from the launching intent's type extra. It defaults to 4 when the extra is absent and
	 * stays 0 if there is no intent.
	 */
	private int type;
	TextView weekTab;
	TextView monthTab;
	ImageView indicator;
	int indicatorWidth = 0;
	/**
	 * Half the display width in pixels, set by initImage. It is both the indicator's starting
	 * offset and its step per page.
	 */
	int screenHalfWidth = 0;
	/**
	 * The page the indicator is on. It is the start point of the next animation and is updated by
	 * MyPageChangeListener.
	 */
	int currentPage = 0;
	OnClickListener showDialogListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Each tap makes a new dialog and stores it in the field. The button listeners read
			// the field, so they close the dialog from the latest tap.
			dialog = new DialogFactory(CloudReportFrament.this);
			dialog.setTitle(R.string.cloud_opentitle);
			dialog.setMessage(R.string.cloud_opentext);
			dialog.setButtonText(R.id.dialog_left_button, R.string.querendialog);
			dialog.show();
			dialog.setButtonListener(R.id.dialog_left_button, new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Confirming sends a fixed message through SMSUtil and then closes the dialog.
					// The middle button only closes it.
					SMSUtil.sendSmsIntent("1065000000", "QXVIP",
							CloudReportFrament.this);
					dialog.dismiss();
				}
			});
			dialog.setButtonListener(R.id.dialog_middle_button, new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
		}
	};

	/**
	 * Static, so it reaches the activity only through the reference it is given. It reads and
	 * writes that activity's currentPage, indicator and tab views.
	 */
	static class MyPageChangeListener implements OnPageChangeListener {
		int slideDistance = 0;
		CloudReportFrament activity;

		MyPageChangeListener(CloudReportFrament activity) {
			this.activity = activity;
			// For example, a 720 px screen gives 360 px per page.
			slideDistance = activity.screenHalfWidth;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int currentItem) {

			// Moves from the old page offset to the new one, for example 0 to 360 when going from
			// page 0 to page 1. fillAfter keeps the indicator at its end position.
			Animation animation = new TranslateAnimation(slideDistance
					* activity.currentPage, slideDistance * currentItem, 0, 0);
			// The animation's start value is read before currentPage is overwritten, so each move
			// starts where the previous one ended.
			activity.currentPage = currentItem;
			animation.setFillAfter(true);
			animation.setDuration(300);
			activity.indicator.startAnimation(animation);
			// Only pages 0 and 1 exist. The selected tab turns white and the other takes the
			// accent colour, the same pair initView sets for page 0.
			switch (currentItem) {
			case 0:
				activity.weekTab.setTextColor(Color.WHITE);
				activity.monthTab.setTextColor(Color.parseColor("#f68b63"));
				break;
			case 1:
				activity.weekTab.setTextColor(Color.parseColor("#f68b63"));
				activity.monthTab.setTextColor(Color.WHITE);
				break;

			}
		}
	}

	private void initData() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new CloudReprotWeek());
		fragments.add(new CloudReportMonth());
		pagerAdapter = new FragmentAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MyPageChangeListener(this));
		// Type 5 opens the month page. Any other value, including the default 4, stays on the week
		// page. The listener is attached before this jump.
		if (type == 5) {
			viewPager.setCurrentItem(1);
		}
	}

	private void initImage() {
		indicatorWidth = indicator.getLayoutParams().width;
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		Matrix matrix = new Matrix();
		// getWidth on the default display returns pixels. The image matrix shifts the indicator
		// right by this half width.
		screenHalfWidth = screenWidth / 2;
		matrix.postTranslate(screenHalfWidth, 0);
		indicator.setImageMatrix(matrix);
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.linear_title_bar);
		titleBar.clearRightButtonBackground();
		titleBar.setRightButton(getString(R.string.cloud_open),
				showDialogListener);
		titleBar.setLeftButton("", new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		indicator = (ImageView) findViewById(R.id.cloud_indicator);
		viewPager = (ViewPager) findViewById(R.id.cloud_report_viewpager);
		weekTab = (TextView) findViewById(R.id.cloud_report_week_tab);
		monthTab = (TextView) findViewById(R.id.cloud_report_month_tab);
		weekTab.setOnClickListener(this);
		monthTab.setOnClickListener(this);

		weekTab.setTextColor(Color.WHITE);
		monthTab.setTextColor(Color.parseColor("#f68b63"));
	}

	/**
	 * Tabs only change the pager page. Colours and the indicator follow through the page listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cloud_report_week_tab:
			viewPager.setCurrentItem(0);
			break;
		case R.id.cloud_report_month_tab:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cloudprotect_report_frament_ui);
		if (getIntent() != null) {
			type = getIntent().getIntExtra("type", 4);
		}
		// initView must come first because the other two use its views, and initImage must run
		// before initData so the listener sees screenHalfWidth.
		initView();
		initImage();
		initData();
	}


}
