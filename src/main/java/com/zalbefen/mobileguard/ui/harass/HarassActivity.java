package com.zalbefen.mobileguard.ui.harass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.database.ImportMmsProvider;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;

/**
 * 骚扰拦截主界面: the blocked SMS tab and the blocked call tab, with the settings button in the
 * title. Each tab shows its list, or its empty page when nothing was blocked.
 */
public class HarassActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener,
		ViewPager.OnPageChangeListener {

	/** Set by HarassSMSFragment once its list is loaded. */
	public static boolean loaded = false;
	/** Set by HarassCallFragment once its list is loaded. */
	public static boolean isLoaded = false;
	/** The tab (R.id.rb_sms_tab_b or R.id.rb_call_tab_b) shown on the next start. */
	private static int currentTab = R.id.rb_sms_tab_b;
	/** The screen a child asked to return to (R.id.radio_harass for this one). */
	private static int currentViewId = R.id.radio_harass;
	private static HarassActivity instance;

	private ViewPager viewPager;
	private RadioGroup tabGroup;

	public static void setCurrentTab(int viewId) {
		currentTab = viewId;
		if (instance != null) {
			instance.showTab(viewId);
		}
	}

	public static void selectTab(int viewId) {
		setCurrentTab(viewId);
	}

	public static void setCurrentViewId(int viewId) {
		currentViewId = viewId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass);
		instance = this;
		TitleBar titleBar = (TitleBar) findViewById(R.id.harass_title_bar);
		titleBar.setTitle(getString(R.string.title_text));
		titleBar.setActionButton(getString(R.string.harass_settings), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HarassActivity.this, HarassSettingsActivity.class);
				intent.putExtra("mGetViewId", currentViewId);
				startActivityForResult(intent, 1);
			}
		});
		tabGroup = (RadioGroup) findViewById(R.id.harass_tab_group);
		viewPager = (ViewPager) findViewById(R.id.harass_view_pager);
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		int smsCount = SmsHistoryService.getInstance(this).getHistoryCount()
				+ ImportMmsProvider.getInstance(this).getMessages(0).size();
		fragments.add(smsCount > 0 ? new HarassSMSFragment() : new HarassEmptySMSFragment());
		fragments.add(CallHistoryService.getInstance(this).count() > 0 ? new HarassCallFragment()
				: new HarassEmptyCallFragment());
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(this);
		tabGroup.setOnCheckedChangeListener(this);
		showTab(currentTab);
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	void showTab(int viewId) {
		int page = viewId == R.id.rb_call_tab_b ? 1 : 0;
		((RadioButton) findViewById(page == 1 ? R.id.rb_call_tab_b : R.id.rb_sms_tab_b)).setChecked(true);
		viewPager.setCurrentItem(page);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		currentTab = checkedId;
		viewPager.setCurrentItem(checkedId == R.id.rb_call_tab_b ? 1 : 0);
	}

	@Override
	public void onPageSelected(int position) {
		tabGroup.check(position == 1 ? R.id.rb_call_tab_b : R.id.rb_sms_tab_b);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/** Settings (1), mark (2) and report (3) hand back "mGetViewId", the screen to return to. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && resultCode >= 1 && resultCode <= 3) {
			setCurrentViewId(data.getIntExtra("mGetViewId", currentViewId));
		}
	}
}
