/*
 * Shows every app from PermissionHome's combined list in one list, with user apps ahead of system
 * apps. init takes the items through PermissionHome.getItemsByTitle and shows a spinner. It then
 * runs initData on a worker thread, which sorts the items by each package's system flag. That
 * thread posts message 0, so the handler builds SoftwareAdapter on the main thread.
 * SoftwareAdapter reads userItems, systemItems and the static allItems for row content and section
 * headers, and getItemAt lets the next screen look up the tapped item by position.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;

public class PermissionAllListActivity extends Activity implements OnClickListener, OnItemClickListener{

	private TitleBar titleBar;
	ListView listView;
	private ArrayList<PermissionTableItem> sourceItems;				// 所有返回的项目
	/**用户权限项目*/
	ArrayList<PermissionTableItem> userItems;
	/**系统权限项目*/
	ArrayList<PermissionTableItem> systemItems;
	/**所有权限项目*/
	static ArrayList<PermissionTableItem> allItems;
	SoftwareAdapter adapter;
	ProgressDialog progressDialog;
	
	private Bundle extras;											// 传递过来的标识

	/**
	 * Runs on the main thread. The loading thread posts message 0 only after initData returns, so
	 * the lists are complete before the adapter reads them.
	 */
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(progressDialog!=null&&progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				adapter=new SoftwareAdapter(PermissionAllListActivity.this, PermissionAllListActivity.this, allItems);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(PermissionAllListActivity.this);
				break;
			// Only refreshes the adapter created in case 0, so this message must not arrive before
			// message 0.
			case 1:
				if(progressDialog!=null&&progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_single_list);
		extras = getIntent().getExtras();
		init();
	}
	
	private void init(){
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		listView = (ListView) findViewById(R.id.permissionListView);
		// Is null when PermissionHome has not filled its lists yet; initData then leaves all three
		// lists empty.
		sourceItems = PermissionHome.getItemsByTitle(this, getResources().getString(R.string.home_title));
		userItems = new ArrayList<PermissionTableItem>();
		systemItems = new ArrayList<PermissionTableItem>();
		allItems = new ArrayList<PermissionTableItem>();
		titleBar.setLeftButton(getResources().getString(R.string.back), this);
		// Requires a "title" extra; PermissionHome sends the home title when it opens this screen.
		titleBar.setTitle(extras.getString("title"));

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.scanning));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		new Thread(){
			public void run() {
				initData();
				handler.sendEmptyMessage(0);
			}
		}.start();
	}
	
	final void initData() {
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo = null;
		if (sourceItems != null) {
			for (int i = 0; i < sourceItems.size(); i++) {
				String packageName = sourceItems.get(i).mPackageName;
				try {
					packageInfo = packageManager.getPackageInfo(packageName, 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
					// the package is no longer installed
					continue;
				}
				// User apps go to index 0 and system apps go to the end. So source [U1, S1, U2]
				// becomes [U2, U1, S1]: all user apps first in reverse order, then system apps in
				// source order. SoftwareAdapter relies on this split to place its headers.
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0){
					// system
					systemItems.add(sourceItems.get(i));
					allItems.add(sourceItems.get(i));
				}else{// user
					userItems.add(sourceItems.get(i));
					allItems.add(0, sourceItems.get(i));
				}
			}
		}
	}
	
	/**
	 * Counts the mRids entries other than 0xffff, but entries 7 and 8 together count once,
	 * matching PermissionHome, which files either of them into the same group. Entries set at 1, 7
	 * and 8 give 3 − 1 = 2. mRids must have at least nine entries.
	 */
	public static int countPermissions(PermissionTableItem item) {
		int count = 0;
		for (int i = 0; i < item.mRids.length; i++) {
			if (item.mRids[i] != 0xffff) count++;
		}
		if (item.mRids[7] != 0xffff && item.mRids[8] !=0xffff)	count--;
		return count;
	}

	/**
	 * The position is an index into the combined user-then-system list, which is the same order
	 * the list view shows.
	 */
	public static PermissionTableItem getItemAt(int position) {
		return allItems.get(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, 
			final int position, long id) {
		Intent intent = new Intent();
		// Only the position is passed; the next screen can resolve it through getItemAt, which
		// reads the static list.
		intent.putExtra("position", position);
		intent.setClass(this, PermissionSoftwareBehaviorActivity.class);
		startActivity(intent);
	}

}
