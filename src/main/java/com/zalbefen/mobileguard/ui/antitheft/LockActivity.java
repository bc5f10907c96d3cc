/*
 * Invisible activity that, when device admin is active, sets the device password to the stored
 * anti-theft password and locks the screen at once. It records the outcome in the default
 * SharedPreferences under "is_lock" and finishes inside onCreate, so it never shows a UI. A static
 * counter allows the password reset only once until onDestroy sets it back to zero.
 */
package com.zalbefen.mobileguard.ui.antitheft;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;

public class LockActivity extends Activity {
	private SharedPreferences preferences;

	/**
	 * 防盗管理
	 */
	private AntitheftManager antitheftManager;
	/**
	 * 设备管理类
	 */
	private DevicePolicyManager devicePolicyManager;
	/**
	 * 设备管理相应类
	 */
	private ComponentName adminComponent;
	/**
	 * 当前锁屏密码
	 */
	private String password;
	
	/**
	 * 锁屏时候重置密码次数
	 */
	private static int passwordResetCount = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		antitheftManager = AntitheftManager.getInstance(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		password = antitheftManager.getPassword();
		// 设置远程锁屏密码
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, LockReceiver.class);
        // Both conditions are required: without active admin rights, or once a reset has already
        // run, no lock happens and is_lock is set to false.
        if (devicePolicyManager.isAdminActive(adminComponent) && passwordResetCount < 1) {
            // The count rises only when resetPassword succeeds; a failed reset is just logged.
            if(devicePolicyManager.resetPassword(password, 0)) {
            	LogUtil.e("pwd", "设置成功!");
            	passwordResetCount ++;
            } else
            	LogUtil.e("pwd", "设置失败!");
            // is_lock is written as true even when the reset failed, and commit writes
            // synchronously before lockNow runs.
            preferences.edit().putBoolean("is_lock", true).commit();
            devicePolicyManager.lockNow();
        } else {
        	preferences.edit().putBoolean("is_lock", false).commit();
        }
        finish();
	}
	@Override
	protected void onDestroy() {
		passwordResetCount = 0;
		super.onDestroy();
	}
}
