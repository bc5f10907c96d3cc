/*
 * Settings screen that turns permission monitoring on and off through the status icon. A tap needs
 * the stored hasRoot flag to be 0 and rejects Samsung devices above API 17. It then shows progress
 * dialog 0 and either disables the manager, re-enables one that is already initialised, or runs
 * startPermissionCheck. That check initialises the manager on a worker thread and posts a what=1
 * message, whose handler on the main thread closes the dialog, shows the result and stores the
 * state. Each path that changes the state writes isEnable() to the "permission_setting" key of the
 * "permission" preferences.
 */
package com.zalbefen.mobileguard.ui.permission.old;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.module.permission.PermissionVisitCallback;
import com.zalbefen.mobileguard.module.permission.StartStepObserver;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionControlConfig;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.List;

public class PermissionSettingActivity extends Activity implements OnClickListener { 


	ImageView statusIcon;
	PermissionManager permissionManager;
	private ProgressDialog progressDialog;
	private TitleBar titleBar;
	
	/**
	 * Sets the on or off dot from the manager's current state.
	 */
	private void initUI(){
		if (permissionManager.isEnable()) {
			statusIcon.setImageResource(R.drawable.dot_all_on);
		} else {
			statusIcon.setImageResource(R.drawable.dot_all_off);
		}
	}
	
    /**
     * what=1 ends a permission check and what=3 only syncs the icon to isEnable(); other codes do
     * nothing.
     */
    Handler handler = new Handler() {
	    @Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				
				// Closes the progress dialog that the status icon tap opened before the check
				// started.
				dismissDialog(0);
				// The icon turns on only if the check succeeded; a failed check leaves the icon as
				// it was.
				if (SecurityApplication.permissionReady) {
					statusIcon
							.setImageResource(R.drawable.dot_all_on);
				}
				SharedPreferences sp = getSharedPreferences("permission", Context.MODE_PRIVATE);
				Editor editor = sp.edit();
				editor.putBoolean("permission_setting", permissionManager.isEnable());
				editor.commit();
				// msg.obj carries the result string the worker thread chose.
				Toast.makeText(getApplicationContext(), (CharSequence) msg.obj,
						Toast.LENGTH_LONG).show();
				break;
			case 3:
				if(permissionManager.isEnable()){
					statusIcon
						.setImageResource(R.drawable.dot_all_on);
				}else{
					statusIcon
					.setImageResource(R.drawable.dot_all_off);
				}
				
			}
		}
	};
    
    
    public void startPermissionCheck() {

    	// Sets the message on the dialog that showDialog(0) in onClick has already shown.
    	progressDialog.setMessage(getResources().getText(R.string.permission_progress_prompt) + "...");
    	
		new Thread(new Runnable() {
			public void run() {
				List<PermissionTableItem> allItems = PermenentData
						.getInstance().getPermissions();
				PermissionControlConfig pcc = new PermissionControlConfig(
						allItems,null);
				
				StartStepObserver sso = new StartStepObserver(
						getApplicationContext());
				// Runs on the worker thread; afterwards the observer reports which step init
				// reached and whether it passed.
				permissionManager.init(sso, pcc);
				int steps = sso.getStep();
				// Obtained for handler, so sendToTarget delivers it to the main thread, where
				// views may be touched.
				Message message = Message.obtain(handler);
				message.what = 1;
				// Steps 1 and 2 each pick their own failure text, and only step 6 with a passed
				// observer enables monitoring. For example, step 6 not passed, or step 4, gives
				// the generic failure text.
				if (steps == 1) {
					message.obj = getResources().getString(R.string.permission_scaner_loadpad_failed);
				} else if (steps == 2) {
					message.obj = getResources().getString(R.string.permission_engine_failed);
				} else if (steps == 6 && sso.isPassed()) {
					message.obj = getResources().getString(R.string.permission_scaner_ready);
					// The callback and the application's manager reference are set before
					// permissionReady, which the handler checks before showing the on icon.
					permissionManager.setCallback(new PermissionVisitCallback());
					permissionManager.setEnable(true);
					((SecurityApplication) getApplicationContext())
							.setPermissionManager(permissionManager);
					SecurityApplication.permissionReady = true;
				} else {
					message.obj = getResources()
							.getString(R.string.permission_scaner_failed);
				}
				message.sendToTarget();
			}
		}).start();
    }
    
    
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.status_icon:
			// Defaults to 2 when no value is stored, so an unset flag takes the failure-toast
			// branch.
			int hasroot = getSharedPreferences("hasRoot", Context.MODE_PRIVATE).getInt("hasRoot", 2);
			LogUtil.error("wanghai", "23333s"+hasroot);
			if(hasroot == 0){
				// Build.BRAND is lower-cased, so any capitalisation matches; SDK_INT above
				// JELLY_BEAN_MR1 means API 18 or later.
				if ("samsung".equals(Build.BRAND.toLowerCase()) && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
					Toast.makeText(this, getString(R.string.permission_not_support), Toast.LENGTH_SHORT).show();					
				} else {
					// Shows the ProgressDialog from onCreateDialog; the disable and re-enable
					// paths below dismiss it themselves.
					showDialog(0);					
					LogUtil.error("wanghai", "23333s"+permissionManager.isEnable());
					if(permissionManager.isEnable()){
						permissionManager.setEnable(false);
						
						initUI();
						
						SharedPreferences sp = getSharedPreferences("permission", Context.MODE_PRIVATE); 
						Editor editor = sp.edit(); 
						editor.putBoolean("permission_setting", permissionManager.isEnable()); 
						editor.commit(); 
						Toast.makeText(this, R.string.permission_closedpermission_prompt, Toast.LENGTH_LONG).show();
						dismissDialog(0);
					} else {
						// A manager that is already initialised is re-enabled directly, with no
						// background check.
						if (permissionManager.isFinishInit()) {
							permissionManager.setEnable(true);

							initUI();

							Toast.makeText(getApplicationContext(),
									R.string.permission_scaner_ready,
									Toast.LENGTH_LONG).show();
							SharedPreferences sp = getSharedPreferences("permission", Context.MODE_PRIVATE); 
							Editor editor = sp.edit(); 
							editor.putBoolean("permission_setting", permissionManager.isEnable()); 
							editor.commit(); 
							dismissDialog(0);
						} else {
							// The progress dialog stays up until the check's what=1 message.
							startPermissionCheck();
						}
					}
				}				
			}else{
				Toast.makeText(this, getString(R.string.permission_failure_tip), Toast.LENGTH_SHORT).show();
			}
			
			
		}
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_settings);
        

		statusIcon = (ImageView) findViewById(R.id.status_icon);
		statusIcon.setOnClickListener(this);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		
		permissionManager = ManagerCreator.getManager(PermissionManager.class);

		// The message is queued, so this icon sync runs after onCreate returns; initUI below sets
		// the same icon at once.
		handler.sendEmptyMessage(3);
        
		titleBar = (TitleBar)findViewById(R.id.title_bar);
        titleBar.setLeftButton(getString(R.string.button_back), new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        initUI();
	}

    // The one-argument form: Activity's two-argument form hands on to it, and Robolectric calls only it.
    @Override
    protected Dialog onCreateDialog(int id) {
   	    // Every dialog id gets the same ProgressDialog, so showDialog(0) and dismissDialog(0) both
   	    // act on it.
   	    return progressDialog;
    }
	
}
