/*
 * Holds two label tables: fifteen permission names and a separate two-entry list of actions, allow
 * and deny.
 */
package com.zalbefen.mobileguard.util;

public class PermissionUtil {

	public static String[] permissionNames = {"拨号", "发送短信", "读取联系人", "读取通话记录", "读取短信", "监听来电",
		"获取ICC", "获取IMEI", "获取IMSI", "联网", "获取cell id", "获取neightbor cell id",
		"获取GPS信息", "录制音视频", "通知栏信息显示"};

	public static String[] permissionActions = {"允许", "拒绝"};
}
