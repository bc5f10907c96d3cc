/*
 * Shows a switch that turns a permission-control manager on or off, plus a row that opens
 * PermissionLogActivity. Turning it on either enables an already initialised manager at once or
 * runs startPermissionInit on a worker thread. That method builds a config from the stored
 * permission table, reads the step the observer reached and posts message 1 or 3. The handler runs
 * on the main thread, shows the result, and redraws the switch from the manager's real state.
 * Message 1 and turning the switch off also write that state to the "permission" preferences under
 * "permission_setting".
 */
package com.zalbefen.mobileguard.ui.permission;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.module.permission.PermissionVisitCallback;
import com.zalbefen.mobileguard.module.permission.StartStepObserver;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionControlConfig;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.List;

public class PermissionSetting extends Activity implements View.OnClickListener{
	PermissionManager permissionManager;
	private TitleBar titleBar;
	ImageView switchImage;
	private LinearLayout logLayout;
	SharedPreferences prefs;
	ProgressDialog progressDialog;
	/**
	 * Created while the activity is built on the main thread, so messages posted from the init
	 * worker are handled on that thread and may touch views. The field enabled is only scratch
	 * space, refilled from the manager in each case before use.
	 */
	private final Handler handler  = new Handler() {
		private boolean enabled;
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				if(progressDialog!=null&&progressDialog.isShowing()){
					progressDialog.dismiss();
				}
			}
				break;
			// Message 1 means init passed and the manager was enabled; msg.obj carries the text to
			// toast. Only this case and turning the switch off store the enabled state in
			// preferences.
			case 1: {
				if(progressDialog!=null&&progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				Toast.makeText(PermissionSetting.this, (CharSequence) msg.obj, Toast.LENGTH_LONG).show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("permission_setting",permissionManager.isEnable());
				editor.commit();
				enabled = permissionManager.isEnable();
				if (enabled) {
					switchImage.setImageResource(R.drawable.spe_switch_bar_on);
				} else {
					switchImage.setImageResource(R.drawable.spe_switch_bar_off);
				}
				break;
			}
			// Sent by initService when the manager had already finished init. It shows a fixed
			// text and redraws, but writes nothing to preferences.
			case 2: {
				if(progressDialog!=null&&progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				Toast.makeText(PermissionSetting.this, R.string.mobileguard_plugin_pmsg_enchance,
						Toast.LENGTH_LONG).show();
				
				enabled = permissionManager.isEnable();
				if (enabled) {
					switchImage.setImageResource(R.drawable.spe_switch_bar_on);
				} else {
					switchImage.setImageResource(R.drawable.spe_switch_bar_off);
				}
			}
				break;
				
			// Message 3 carries an error text from startPermissionInit. The switch is redrawn from
			// the manager, so it falls back to off if enabling never happened.
			case 3: {
				Toast.makeText(PermissionSetting.this, (CharSequence) msg.obj, Toast.LENGTH_LONG).show();
				enabled = permissionManager.isEnable();
				if (enabled) {
					switchImage.setImageResource(R.drawable.spe_switch_bar_on);
				} else {
					switchImage.setImageResource(R.drawable.spe_switch_bar_off);
				}
				break;
			}

						
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_setting_layout);
		permissionManager= ManagerCreator.getManager(PermissionManager.class);
		prefs=getSharedPreferences("permission",MODE_PRIVATE);
		init();
	}
	private void init() {
		titleBar=(TitleBar) findViewById(R.id.title_bar);
		titleBar.setLeftButton(getResources().getString(R.string.nav_back), finishListener);
		switchImage=(ImageView) findViewById(R.id.permission_switcher);
		switchImage.setOnClickListener(this);
		logLayout=(LinearLayout) findViewById(R.id.log_layout);
		logLayout.setOnClickListener(this);
		// The switch starts from the manager's live state, not from the stored preference.
		boolean enable = permissionManager.isEnable();
		if (!enable) {
			switchImage.setImageResource(R.drawable.spe_switch_bar_off);
		} else if (enable) {
			switchImage.setImageResource(R.drawable.spe_switch_bar_on);
		}
	}

	/**
	 * Init happens at most once per manager. Later enables skip the worker thread and only post
	 * message 2.
	 */
	private void initService() {
		if (permissionManager.isFinishInit()) {
			handler.sendEmptyMessage(2);
		} else {
			new Thread() {
				@Override public void run() {startPermissionInit();}
			}.start();
		}
	}
	
	/**
	 * Runs on the worker thread. It reads getStep after init returns, so init must have finished
	 * reporting to the observer by then. Steps map as follows: 1 gives a file error, 2 a network
	 * error, 6 with isPassed success, and 6 without it or any other step a start error. For
	 * example, step 6 that passed keeps what at 1, installs the visit callback and enables the
	 * manager, so the handler then stores true.
	 */
	public void startPermissionInit() {
		PermenentData data = PermenentData.getInstance();
		List<PermissionTableItem> items = data.getPermissions();
		PermissionControlConfig config = new PermissionControlConfig(items,null);
		StartStepObserver startStepObserver = new StartStepObserver(getApplicationContext());
		permissionManager.init(startStepObserver,config);
		
		int errorCode=startStepObserver.getStep();
		// Obtaining the message from handler sets its target, so sendToTarget at the end delivers
		// it to the main thread.
		Message message = Message.obtain(handler);
		message.what = 1;
		switch (errorCode) {
		case 1:
			message.what = 3;
			message.obj = getResources().getString(R.string.mobileguard_plugin_permission_file_error);
			break;
		case 2:
			message.what = 3;
			message.obj = getResources().getString(R.string.mobileguard_plugin_permission_network_error);
			break;
		case 6:
			if(startStepObserver.isPassed()) {
				message.obj = getResources().getString(R.string.mobileguard_plugin_pmsg_enchance);
				PermissionVisitCallback callback = new PermissionVisitCallback();
				permissionManager.setCallback(callback);
				permissionManager.setEnable(true);
			} else {
				message.what = 3;
				message.obj = getResources().getString(R.string.mobileguard_plugin_permission_start_error);
			}
			break;
		default:
			message.what = 3;
			message.obj = getResources().getString(R.string.mobileguard_plugin_permission_start_error);
			break;
		}
		message.sendToTarget();
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * Given to the title bar as its left (back) button action.
	 */
	public View.OnClickListener finishListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.permission_switcher:{
			boolean enabled = permissionManager.isEnable();
            // The image and the enable flag are set at once only when the manager is already
            // initialised. Message 2 is handled after this click returns, so it already reads true.
            // Messages 1 and 3 redraw from the manager's real state.
            if (!enabled)
            {
            	if (permissionManager.isFinishInit()) {
            		switchImage.setImageResource(R.drawable.spe_switch_bar_on);
            		permissionManager.setEnable(true);
            	}
            	initService();
            } else {
                // Turning off needs no init. The manager is disabled, then its state is read back
                // and stored.
                if (enabled) {
                	switchImage.setImageResource(R.drawable.spe_switch_bar_off);
                	permissionManager.setEnable(false);
                	SharedPreferences.Editor editor = prefs.edit();
    				editor.putBoolean("permission_setting",permissionManager.isEnable());
    				editor.commit();
            	}
            }
		}
			break;
		case R.id.log_layout:{
			startActivity(new Intent(PermissionSetting.this, PermissionLogActivity.class));
		}
			break;

		default:
			break;
		}
	}

}
