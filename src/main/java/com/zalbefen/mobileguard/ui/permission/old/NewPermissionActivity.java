/*
 * Hub screen for permission monitoring. It shows in the title bar whether monitoring is
 * unavailable, off or on, and opens four per-category app lists and the settings screen. onCreate
 * gets the PermissionManager before init runs, because init ends in refreshUi, which queries that
 * manager. refreshUi stores its result in permissionState, which the tip's click listener reads
 * later. onResume repeats refreshUi so a change made on the settings screen shows on return.
 */
package com.zalbefen.mobileguard.ui.permission.old;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.NewMainCircleActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionManager;

public class NewPermissionActivity extends Activity implements
		OnClickListener {

	private Button smsButton, callButton, locationButton, notificationButton;
	private TitleBar titleBar;
	private TitleBar.Tip titleTip;	
	private PermissionManager permissionManager;
	/**
	 * Holds "noroot", "false" or "true", and is null until refreshUi first runs at the end of
	 * init.
	 */
	String permissionState;

	private String getPermissionState(){
		
		
			int hasroot = NewMainCircleActivity.hasRoot;//从主界面获得存储有无root的值
			
			boolean enabled = permissionManager.isEnable();
			
			// Only a hasRoot of 0 lets the manager's state through; e.g. hasRoot 1 gives "noroot"
			// even when isEnable() is true.
			if(hasroot != 0 ){
				return "noroot";
			}else{
				if (enabled){
					return "true";
				}else{
					return "false";
				}
			}		

	}

	private void init() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setLeftButton(null, backClickListener);
		titleBar.setRightButton(null, settingsClickListener);

		smsButton = (Button) findViewById(R.id.sms_button);
		callButton = (Button) findViewById(R.id.call_button);
		locationButton = (Button) findViewById(R.id.location_button);
		notificationButton = (Button) findViewById(R.id.notification_button);
		
		// refreshUi later sets this tip's text in the noroot and false states, and removes its
		// views in the true state.
		titleTip = titleBar.addTip("xxxxxxxxxxxxxxxxxxxxx", tipClickListener);
		
		
		LogUtil.debug("xiaoming", "开始初始化2");

		smsButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		locationButton.setOnClickListener(this);
		notificationButton.setOnClickListener(this);
		
		refreshUi();
	}
	
	OnClickListener tipClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// Only the false state opens settings; in the true and noroot states a tap does
			// nothing.
			if(permissionState.equals("true") ){
				
			}else if(permissionState.equals("false")){
				Intent intent = new Intent(getApplicationContext(), PermissionSettingActivity.class);
	    		startActivity(intent);
			}
		}
	};
	
	OnClickListener backClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	OnClickListener settingsClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getApplicationContext(), PermissionSettingActivity.class);
    		startActivity(intent);
		}
	};
	
	/**
	 * Called from both init and onResume, and each call reads the root flag and the manager state
	 * again.
	 */
	public void refreshUi() {

		
		
		permissionState = getPermissionState();

		if (permissionState.equals("noroot")) {
			
			titleBar.setTitle(getString(R.string.permission_item_failure));
			titleTip.setText(getResources().getString(R.string.permission_failure_tip));
		}else if (permissionState.equals("false")) {

			titleBar.setTitle(getString(R.string.permission_item_title));
			titleTip.setText(getResources().getString(R.string.permission_tip));

		} else if (permissionState.equals("true")) {
				
			titleBar.setTitle(getString(R.string.permission_item_title));
			
			// When monitoring is on, the tip's child views are removed instead of being given
			// text.
			titleTip.removeAllViews();

		} 
	}

	@Override
	public void onClick(View v) {

		// Each of the four buttons opens its category list; any other view id is ignored.
		switch (v.getId()) {
		case R.id.sms_button:
			startActivity(new Intent(this, PermSmsActivity.class));
			break;
		case R.id.call_button:
			startActivity(new Intent(this, PermCallActivity.class));
			break;
		case R.id.location_button:
			startActivity(new Intent(this, PermLocationActivity.class));
			break;
		case R.id.notification_button:
			startActivity(new Intent(this, PermNotificationActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_permission);
		permissionManager = ManagerCreator.getManager(PermissionManager.class);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshUi();
	}

}
