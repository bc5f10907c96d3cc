/*
 * Sends text messages two ways. One sends directly through the default SmsManager. The others open
 * the system messaging screen with the number and body filled in, so the user confirms the send.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

public class SMSUtil {

	public static void sendSmsDirect(String mobile, String body) {
		SmsManager smsMgr = SmsManager.getDefault();
		// No sent or delivery intents are passed, so the caller learns nothing of the outcome.
		smsMgr.sendTextMessage(mobile, null, body, null, null);
	}
	
	/**
	 * 打开系统短信界面，向目标号码发送短信
	 * @param des 目标号码
	 * @param body 短信内容
	 * @param context 上下文
	 */
	public static void sendSmsIntent(String des, String body, Context context) {
	    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + des));
	    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
	    // is not an Activity.
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    intent.putExtra("sms_body", body); 
	    context.startActivity(intent);
	}
	
	/**
	 * 打开系统短信界面，向号码 10655810010 发送内容为 "KTMF" 的短信
	 * @param context 上下文
	 */
	public static void sendKtmfSms(Context context) {
		Intent mIntent = new Intent();      
		mIntent.setAction(Intent.ACTION_SENDTO);      
		mIntent.setData(Uri.parse("smsto:"+"10655810010"));      
		mIntent.putExtra("sms_body","KTMF");      
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent); 
	}
	
	/**
	 * 打开系统短信界面，向号码 10655810010 发送内容为 "TDMF" 的短信
	 * @param context 上下文
	 */
	 public static void sendTdmfSms(Context context) {
		// Same intent as sendKtmfSms except for the body.
		Intent mIntent = new Intent();
		mIntent.setAction(Intent.ACTION_SENDTO);
		mIntent.setData(Uri.parse("smsto:"+"10655810010"));
		mIntent.putExtra("sms_body","TDMF");
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	
}
