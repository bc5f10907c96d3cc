/*
 * Dispatches JPush broadcasts by action: registration ids, notifications and connection changes
 * are only logged. Custom messages carry a JSON body whose integer type field selects the work.
 * Type 2 starts AlarmService with the safety action when the pushed versionName differs from the
 * installed one. Type 1 publishes msg to PlatformMsgManager and marks it for display, and type 3
 * forwards msg to AlarmService with the register action.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.zalbefen.mobileguard.service.AlarmService;
import com.zalbefen.mobileguard.ui.home.PlatformMsgManager;
import com.zalbefen.mobileguard.util.LogUtil;

import mobile.security.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的极光推送
 */
public class JPushReceiver extends BroadcastReceiver {
	
	/**
	 * Values of the JSON type field; 0, the default when parsing fails, matches none of them.
	 */
	private final int typeSafety = 2;
	private final int typeMessage =  1;
	private final int typeRegister = 3;
	
	/**
	 * 判断是否版本已经更新
	 */
	private boolean isVersionChanged(Context context,String versionName){
		
		// Returns false only when the installed versionName equals the pushed one; for example,
		// installed 2.1 with pushed 2.1 gives false, and a failed lookup gives true.
		try {
			
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			
			String currentVersionName = packageInfo.versionName;
			// optString gives an empty string for a missing field, and that counts as a change.
			if(currentVersionName.equals(versionName)){
				
				return false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.debug("JPush", "[MyReceiver] onReceive - " + intent.getAction());

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.debug("JPush", "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.debug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			String extraStr =  bundle.getString(JPushInterface.EXTRA_MESSAGE);
			JSONObject jsonObject = null;
			// Stays 0 if the body is not valid JSON or has no type field, so no branch below runs
			// and the null jsonObject is never used.
			int receiverType = 0;
			try {
				jsonObject = new JSONObject(extraStr);
				receiverType = jsonObject.getInt("type");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(typeSafety == receiverType){
				String versionName = jsonObject.optString("versionName");
				//判断版本号是否变换
				if(isVersionChanged(context, versionName)){
					Intent safIntent = new Intent(context,AlarmService.class);
					// AlarmService must recognise this exact action string.
					safIntent.setAction("com.ydsjws.mobileguard.ACTION_SAFT");
					context.startService(safIntent);
				}
			}else if(typeMessage == receiverType){
				String playformInfo = jsonObject.optString("msg");
				PlatformMsgManager.getInstance(context).publishMessage(playformInfo);
				// The message is published first, then flagged for display.
				PlatformMsgManager.getInstance(context).setShowState(true);
				LogUtil.e("dev_c", "msg--"+playformInfo+PlatformMsgManager.getInstance(context).getMessage());
			}else if(typeRegister == receiverType){
				String message = jsonObject.optString("msg");
				Intent registerIntent = new Intent(context,AlarmService.class);
				registerIntent.setAction("com.ydsjws.mobileguard.ACTION_USER_REGISTER");
				// AlarmService reads the pushed text under this extra key.
				registerIntent.putExtra("user_receiver_message", message);
				context.startService(registerIntent);
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.debug("JPush", "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.debug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.debug("JPush", "[MyReceiver] 用户点击打开了通知");

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.debug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.warn("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.debug("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
