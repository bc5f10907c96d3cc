/*
 * Home screen of the permission feature. A worker thread loads the protected-app table from
 * PermenentData and files each item into per-category lists according to which mRids entries are
 * set. The screen shows one row with a count for each non-empty category. The category lists are
 * static, so the list screens fetch them later through getItemsByTitle, using the same title
 * string this screen puts in the "title" extra. The worker posts message 1 to fill the counts and
 * then message 0 to close the scanning dialog, and both run on the main thread in that order.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;
import com.tencent.tmsecure.utils.ScriptHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionHome extends Activity implements OnClickListener {
	private PermissionManager permissionManager;
	private TitleBar titleBar;
	private LinearLayout allRow, row1, row2, row4, row3, row12, row7;
	private TextView allCountText, 
		countText1, countText2, countText4, countText3, countText12, countText7;
	private List<PermissionTableItem> protectItems;
	/**
	 * These lists are static and shared with the list screens. They are null until getProtectData
	 * first runs, and each run replaces them with new lists.
	 */
	private static ArrayList<PermissionTableItem> allItems, 
		anchor1Items, anchor2Items, anchor4Items, 
		anchor3Items, anchor12Items, anchor7Items;

	private String rootStatus;
	ProgressDialog progressDialog;
	/**
	 * Receives the loading thread's messages, because views may only be changed on the main
	 * thread.
	 */
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(progressDialog!=null&&progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				break;
			case 1:
				initTextView();
				break;
			}
		}
	};


	/**
	 * Matches by string equality against resource strings, so a caller must pass exactly the text
	 * of one of these resources, and any other title yields null. For example, the all row sends
	 * home_title, which returns allItems.
	 */
	public static ArrayList<PermissionTableItem> getItemsByTitle(
			Context context, String title) {
		if (title.equals(context.getResources().getString(R.string.item_free))) {
			return anchor1Items;
		} else if (title.equals(context.getResources().getString(
				R.string.item_bill))) {
			return anchor2Items;
		} else if (title.equals(context.getResources().getString(
				R.string.item_tel))) {
			return anchor4Items;
		} else if (title.equals(context.getResources().getString(
				R.string.item_net))) {
			return anchor3Items;
		} else if (title.equals(context.getResources().getString(
				R.string.item_application))) {
			return anchor12Items;
		} else if (title.equals(context.getResources().getString(
				R.string.item_mail))) {
			return anchor7Items;
		} else if (title.equals(context.getResources().getString(R.string.home_title))){
			return allItems;
		} else {
			return null;
		}
	}

	/**
	 * A nonzero result from canRunAtRoot gives "noroot" whatever the engine state. A zero result
	 * gives "true" or "false" from PermissionManager.isEnable. permissionManager must already be
	 * set, which onCreate does before init.
	 */
	private String getRootStatus() {
		int isRootRuned = ScriptHelper.canRunAtRoot();
		boolean engineStatus = permissionManager.isEnable();
		if (isRootRuned != 0) {
			return "noroot";
		} else {
			return engineStatus ? "true" : "false";
		}
	}
	
	/**
	 * Runs on the worker thread started in init.
	 */
	final void getProtectData(){
		protectItems = PermenentData.getInstance().getPermissions();
		allItems = new ArrayList<PermissionTableItem>();
		anchor1Items = new ArrayList<PermissionTableItem>();
		anchor2Items = new ArrayList<PermissionTableItem>();
		anchor4Items = new ArrayList<PermissionTableItem>();
		anchor3Items = new ArrayList<PermissionTableItem>();
		anchor12Items = new ArrayList<PermissionTableItem>();
		anchor7Items = new ArrayList<PermissionTableItem>();
		// One item can land in several category lists, while allItems holds every item once, so
		// the category counts can add up to more than the total.
		for (int i = 0; i < protectItems.size(); i++) {
			PermissionTableItem item = protectItems.get(i);
			int[] layer = item.mRids;
			if (layer[1] != 0xffff) {
				anchor1Items.add(item);
			}
			if (layer[2] != 0xffff) {
				anchor2Items.add(item);
			}
			if (layer[4] != 0xffff) {
				anchor4Items.add(item);
			}
			if (layer[3] != 0xffff) {
				anchor3Items.add(item);
			}
			if (layer[12] != 0xffff) {
				anchor12Items.add(item);
			}
			// Entries 7 and 8 share one category, and an item with either or both set is added
			// once.
			if (layer[7] != 0xffff || layer[8] != 0xffff) {
				anchor7Items.add(item);
			}
			allItems.add(item);
		}
		// Sent before the worker's message 0, so the counts are filled in before the dialog
		// closes.
		handler.sendEmptyMessage(1);
	}

	private void init() {
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setLeftButton(getString(R.string.back), finishListener);
		titleBar.setRightButton(null, openSettingDirectListener);
		allRow = (LinearLayout) findViewById(R.id.allRow);
		row1 = (LinearLayout) findViewById(R.id.row1);
		row2 = (LinearLayout) findViewById(R.id.row2);
		row4 = (LinearLayout) findViewById(R.id.row4);
		row3 = (LinearLayout) findViewById(R.id.row3);
		row12 = (LinearLayout) findViewById(R.id.row12);
		row7 = (LinearLayout) findViewById(R.id.row7);
		allCountText = (TextView) findViewById(R.id.allcount);
		countText1 = (TextView) findViewById(R.id.rowcount1);
		countText2 = (TextView) findViewById(R.id.rowcount2);
		countText4 = (TextView) findViewById(R.id.rowcount4);
		countText3 = (TextView) findViewById(R.id.rowcount3);
		countText12 = (TextView) findViewById(R.id.rowcount12);
		countText7 = (TextView) findViewById(R.id.rowcount7);

		allRow.setOnClickListener(this);
		row1.setOnClickListener(this);
		row2.setOnClickListener(this);
		row4.setOnClickListener(this);
		row3.setOnClickListener(this);
		row12.setOnClickListener(this);
		row7.setOnClickListener(this);

		// Loading here keeps the main thread free; the dialog shown in onCreate stays up until
		// message 0 arrives.
		new Thread() {
			public void run() {
				getProtectData();
				handler.sendEmptyMessage(0);
			}
		}.start();

		refreshRootStatus();
	}
	
	

	/**
	 * Called from handler message 1, after getProtectData has assigned all the lists. A row whose
	 * list is empty is hidden instead of showing zero.
	 */
	final void initTextView(){
		if(allItems.size()>0){
			allCountText.setText(String.valueOf(allItems.size()));
		}else{
			allRow.setVisibility(View.GONE);
		}
		if(anchor1Items.size()>0){
			countText1.setText(String.valueOf(anchor1Items.size()));
		}else{
			row1.setVisibility(View.GONE);
		}
		if(anchor2Items.size()>0){
			countText2.setText(String.valueOf(anchor2Items.size()));
		}else{
			row2.setVisibility(View.GONE);
		}
		if(anchor4Items.size()>0){
			countText4.setText(String.valueOf(anchor4Items.size()));
		}else{
			row4.setVisibility(View.GONE);
		}
		if(anchor3Items.size()>0){
			countText3.setText(String.valueOf(anchor3Items.size()));
		}else{
			row3.setVisibility(View.GONE);
		}
		if(anchor12Items.size()>0){
			countText12.setText(String.valueOf(anchor12Items.size()));
		}else{
			row12.setVisibility(View.GONE);
		}
		if(anchor7Items.size()>0){
			countText7.setText(String.valueOf(anchor7Items.size()));
		}else{
			row7.setVisibility(View.GONE);
		}

	}

	/**
	 * Stores the result of getRootStatus; it is called from init and from onResume.
	 */
	public void refreshRootStatus() {
		rootStatus = getRootStatus();
	}

	OnClickListener openSettingListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(PermissionHome.this, PermissionSetting.class);
			startActivity(intent);
		}
	};

	OnClickListener finishListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public void onBackPressed() {
		finish();
	}

	OnClickListener openSettingDirectListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(PermissionHome.this,
					PermissionSetting.class);
			startActivity(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_home);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.scanning));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		// Must be set before init, because init calls refreshRootStatus, which reads
		// permissionManager.
		permissionManager = ManagerCreator
				.getManager(PermissionManager.class);
		init();
	}



	@Override
	protected void onResume() {
		super.onResume();
		refreshRootStatus();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (PermenentData.getInstance() != null) {
		}
	}

	@Override
	public void onClick(View v) {
		// The default target is the single-category list. Only the all row switches the class to
		// PermissionAllListActivity, and it sends no "anchor" extra.
		Intent intent = new Intent(this, PermissionSingleListActivity.class);
		Bundle extras = new Bundle();
		switch (v.getId()) {
		case R.id.row1:
			extras.putString("title", getResources().getString(R.string.item_free));
			// anchor repeats the mRids index that getProtectData used to build this category. For
			// row7 it is 7, though that category also covers entry 8.
			extras.putInt("anchor", 1);
			break;
		case R.id.row2:
			extras.putString("title", getResources().getString(R.string.item_bill));
			extras.putInt("anchor", 2);
			break;
		case R.id.row7:
			extras.putString("title", getResources().getString(R.string.item_mail));
			extras.putInt("anchor", 7);
			break;
		case R.id.row3:
			extras.putString("title", getResources().getString(R.string.item_net));
			extras.putInt("anchor", 3);
			break;
		case R.id.row4:
			extras.putString("title", getResources().getString(R.string.item_tel));
			extras.putInt("anchor", 4);
			break;
		case R.id.row12:
			extras.putString("title", getResources().getString(R.string.item_application));
			extras.putInt("anchor", 12);
			break;
		case R.id.row0:
			extras.putString("title", getResources().getString(R.string.item_row0));
			extras.putInt("anchor", 0);
			break;
		case R.id.allRow:
			intent.setClass(this, PermissionAllListActivity.class);
			extras.putString("title", getResources().getString(R.string.home_title));
			break;
		default:
			break;
		}
		intent.putExtras(extras);
		startActivity(intent);
	}
}
