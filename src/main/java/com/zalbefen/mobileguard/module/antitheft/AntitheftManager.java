package com.zalbefen.mobileguard.module.antitheft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.SmsManager;

import com.zalbefen.mobileguard.ui.antitheft.LockActivity;

import java.io.File;

/**
 * 手机防盗管理: 指令密码, 安全号码(绑定的SIM卡), 接收提醒的号码(PIN), 防盗锁定状态, 以及短信指令的处理
 * (#LOCK#密码, #LOCATE#密码, #DELETEALL#密码, #PIN#).
 */
public class AntitheftManager {
	private static final String PREFS = "antitheft";
	private static AntitheftManager instance;
	private final Context context;
	private final SharedPreferences prefs;

	private AntitheftManager(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static synchronized AntitheftManager getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.context != app) {
			instance = new AntitheftManager(context);
		}
		return instance;
	}

	/** 指令密码 */
	public String getPassword() {
		return prefs.getString("password", null);
	}

	public void setPassword(String password) {
		prefs.edit().putString("password", password).commit();
	}

	/** 安全号码: 开启防盗时绑定的SIM卡(用户识别码), 开机时与当前SIM卡比较 */
	public String getSafeNumber() {
		return prefs.getString("safe_number", null);
	}

	public void setSafeNumber(String safeNumber) {
		prefs.edit().putString("safe_number", safeNumber).commit();
	}

	/** 接收提醒短信和找回密码的手机号码 */
	public String getPin() {
		return prefs.getString("pin", null);
	}

	public void setPin(String pin) {
		prefs.edit().putString("pin", pin).commit();
	}

	/** 手机是否处于防盗锁定状态 */
	public boolean isEnabled() {
		return prefs.getBoolean("enabled", false);
	}

	public void setEnabled(boolean enabled) {
		prefs.edit().putBoolean("enabled", enabled).commit();
	}

	/** 远程锁屏后, 开机时是否仍显示防盗遮罩 */
	public boolean isLockEnabled() {
		return prefs.getBoolean("lock_enabled", false);
	}

	/**
	 * 处理防盗短信指令. #PIN# 只向接收提醒的号码回复密码; 其余指令先核对指令密码(指令后的文字).
	 */
	public void handleSmsCommand(IAntitheftTips tips, String address, String body) {
		String command = body.toUpperCase();
		if (command.startsWith("#PIN#")) {
			String pin = getPin();
			if (pin != null && samePhone(pin, address)) {
				reply(address, tips.getPasswordRecoveredMessage() + getPassword());
			} else {
				reply(address, tips.getWrongSafeNumberMessage());
			}
			return;
		}
		int end = body.indexOf('#', 1);
		String commandPassword = body.substring(end + 1).trim();
		String password = getPassword();
		if (password == null || !password.equals(commandPassword)) {
			reply(address, tips.getWrongCommandPasswordMessage());
			return;
		}
		if (command.startsWith("#LOCK#")) {
			prefs.edit().putBoolean("lock_enabled", true).commit();
			Intent intent = new Intent(context, LockActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			reply(address, tips.getLockSuccessMessage());
		} else if (command.startsWith("#LOCATE#")) {
			reply(address, tips.getLocatingMessage());
			Location location = null;
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			for (String provider : lm.getProviders(true)) {
				location = lm.getLastKnownLocation(provider);
				if (location != null) {
					break;
				}
			}
			if (location == null) {
				reply(address, tips.getLocateFailedMessage());
			} else {
				reply(address, tips.getLocateSuccessMessage() + location.getLatitude() + "," + location.getLongitude());
			}
		} else if (command.startsWith("#DELETEALL#")) {
			reply(address, tips.getWipingMessage());
			for (String db : context.databaseList()) {
				context.deleteDatabase(db);
			}
			deleteChildren(context.getFilesDir());
			reply(address, tips.getWipeSuccessMessage());
		}
	}

	private static boolean samePhone(String a, String b) {
		a = a.replace("+86", "").replaceAll("[- ]", "");
		b = b.replace("+86", "").replaceAll("[- ]", "");
		return a.equals(b);
	}

	private static void deleteChildren(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			deleteChildren(f);
			f.delete();
		}
	}

	private void reply(String address, String text) {
		SmsManager.getDefault().sendTextMessage(address, null, text, null, null);
	}
}
