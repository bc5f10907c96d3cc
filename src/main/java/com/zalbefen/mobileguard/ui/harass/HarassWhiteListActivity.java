/*
 * Shows the whitelist, reloading it from WhiteListService and showing an empty-state layout when
 * it has no items. The add button opens a dialog offering four sources: a custom entry, SMS, call
 * records and contacts; each option closes the dialog and starts the matching activity. Because
 * onResume calls initData, the list reloads when the user returns from any of those screens, and a
 * handler message with what 0, which the list adapter can send, reloads it too. initUI must run
 * before initData, which needs the emptyView and adapter that initUI creates.
 */
package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbefen.mobileguard.adapter.harass.BlackWhiteListAdapter;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.List;

public class HarassWhiteListActivity extends BaseActivity implements
		View.OnClickListener {

	private WhiteListService whiteListService;
	private ListView listView;

	private ButtonAll addButton;
	private TitleBar titleBar;
	private List<WhiteListItem> items;
	private BlackWhiteListAdapter<WhiteListItem> adapter;
	private LayoutInflater inflater;
	LinearLayout emptyView;

	/**
	 * Created during activity construction on the main thread, so its reloads run there, where the
	 * views may be touched.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {

			// data changed
			case 0:
				initData();
				break;
			}
		};
	};

	/*
	 * 获得所有数据的list
	 */
	final void initData() {
		// Items are fetched fresh on each call and handed to the adapter in place of the earlier
		// list.
		items = whiteListService.getAllItems();
		if (items.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}

		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

	/*
	 * 初始化UI
	 */
	private void initUI() {

		emptyView = (LinearLayout) findViewById(R.id.ll_null_sb);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.hideRightButton();
		titleBar.setTitle(getResources().getString(
				R.string.harass_harass_white_list));
		titleBar.setLeftButton(
				getResources().getString(R.string.titlebar_back),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		addButton = (ButtonAll) findViewById(R.id.harass_add_whitelist);
		addButton.setTitle(getResources().getString(R.string.harass_addition));
		addButton.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.lv_whitelist);
		items = whiteListService.getAllItems();
		adapter = new BlackWhiteListAdapter<WhiteListItem>(this, items, 2,
				handler);
		listView.setAdapter(adapter);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		//【添加白名单】
		case R.id.harass_add_whitelist:
			// showDialog builds the dialog through onCreateDialog only the first time for this id
			// and shows the kept one afterwards.
			showDialog(0);
			break;

		//自定义List白名单
		case R.id.addition_same_sb_wf:
			// dialogFactory stays null until onCreateDialog has run, hence the check before
			// dismissing.
			if (dialogFactory != null && dialogFactory.isShowing()) {
				dialogFactory.dismiss();
			}
			startActivity(new Intent(HarassWhiteListActivity.this,
					HarassEnterWhiteActivity.class));
			break;

		//来自短信
		case R.id.white_from_msg:
			if (dialogFactory != null && dialogFactory.isShowing()) {
				dialogFactory.dismiss();
			}
			startActivity(new Intent(HarassWhiteListActivity.this,
					HarassSmsWhiteListActivity.class));
			break;

		//来自电话
		case R.id.white_from_callrecord:
			if (dialogFactory != null && dialogFactory.isShowing()) {
				dialogFactory.dismiss();
			}
			startActivity(new Intent(HarassWhiteListActivity.this,
					HarassCallWhiteListActivity.class));
			break;

		//来自通讯录
		case R.id.addition_same_sb:
			if (dialogFactory != null && dialogFactory.isShowing()) {
				dialogFactory.dismiss();
			}
			startActivity(new Intent(HarassWhiteListActivity.this,
					HarassConstantWhiteListActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_harass_whitelist_manage);
		whiteListService = WhiteListService.getInstance(this);
		inflater = this.getLayoutInflater();
		initUI();
		// On first start initData runs here and then again from onResume.
		initData();
	}

	private DialogFactory dialogFactory;

	@SuppressLint("InflateParams")
	@Override
	protected Dialog onCreateDialog(int id) {
		// The field keeps this dialog so the option handlers in onClick can dismiss it; each of
		// the four rows in the inflated layout reports back to this activity's onClick.
		dialogFactory = new DialogFactory(HarassWhiteListActivity.this,
				R.string.harass_addition);
		dialogFactory.hideButtons();
		LayoutInflater inflater = getLayoutInflater();
		View row = inflater.inflate(R.layout.g_item_harass_addwhite, null);
		row.findViewById(R.id.white_from_msg).setOnClickListener(this);
		row.findViewById(R.id.white_from_callrecord).setOnClickListener(this);
		row.findViewById(R.id.addition_same_sb_wf).setOnClickListener(this);
		row.findViewById(R.id.addition_same_sb).setOnClickListener(this);
		dialogFactory.setCustomView(row);
		return dialogFactory;
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}
}
