/*
 * Maps integer indexes onto fixed permission-name and permission-state display strings, and turns
 * a package name into the app's visible label through PackageManager; every member is static.
 */
package com.zalbefen.mobileguard.ui.permission.old;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class PermissionUtil {

	public static String[] permissionNames = { "拨号", "发送短信", "读取联系人", "读取通话记录",
			"读取短信", "监听来电", "获取ICC", "获取IMEI", "获取IMSI", "联网", "获取cell id",
			"获取neightbor cell id", "获取GPS信息", "录制音视频", "通知栏信息显示" };

	public static String[] permissionStates = { "允许", "拒绝", "提醒" };

	/**
	 * The id is used directly as an array index, so any value outside 0 to 14 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getPermissionName(int id) {
		return permissionNames[id];
	}

	/**
	 * 根据应用程序的包名获取应用程序的名称
	 */
	public static String getAppLabel(String packageName, Context mContext) {
		// Stays null and is returned as null when the package is not installed.
		String applicationName = null;
		PackageManager pm = null;
		try {
			pm = mContext.getPackageManager();
			applicationName = pm.getApplicationInfo(packageName, 0)
					.loadLabel(pm).toString();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return applicationName;
	}

	/**
	 * Only 0 and 1 have their own entries; any other value, negatives included, gives the third
	 * state.
	 */
	public static String getPermissionState(int state) {
		if (state == 0) {
			return permissionStates[0];
		} else if (state == 1) {
			return permissionStates[1];
		} else {
			return permissionStates[2];
		}
	}
}
