/*
 * Helpers for the permission screens: package-manager lookups of an app's icon and label, readable
 * names for permission ids and states, an age formatter, and the building of PermissionTableItem
 * entries. buildPermissionItem and getInstalledItems share one rule. PermissionManager maps an
 * app's requested permissions to a rid array, six fixed indexes are overwritten with 65535, and an
 * item is made only when a remaining index differs from 65535. getInstalledItems applies this rule
 * to every installed non-system app other than this one.
 */
package com.zalbefen.mobileguard.module.permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
	/**
	 * Indexed by permission id; ids must lie in 0 to 14, the array's range, or getPermissionName
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] permissionNames = { "拨号", "发送短信", "读取联系人", "读取通话记录", "读取短信",
		"监听来电", "获取ICC", "获取IMEI", "获取IMSI", "联网", "获取cell id",
		"获取neightbor cell id", "获取GPS信息", "录制音视频", "通知栏信息显示" };

	/**
	 * Indexed by state value 0, 1 or 2 through getStateName.
	 */
	public static String[] permissionStates = { "允许", "禁止", "总是询问" };

	public static Drawable getAppIcon(String packageName, Context context) {
		PackageManager pm = context.getPackageManager();
		Drawable appIcon = null;
		try {
			// The icon stays null when the package is not installed.
			appIcon = pm.getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appIcon;
	}

	public static PermissionTableItem buildPermissionItem(Context context,
			String packageName) {
		PackageManager pm = context.getPackageManager();

		PermissionTableItem item = null;

		PermissionManager manager = ManagerCreator
				.getManager(PermissionManager.class);
		try {
			PackageInfo packageInfo = pm.getPackageInfo(packageName,
					PackageManager.GET_PERMISSIONS);
			// toList turns a null requestedPermissions array into an empty list.
			int[] rid = manager.getRidByPermission(toList(packageInfo.requestedPermissions));

			if (rid == null) {
				return null;
			}
			// These indexes are overwritten before the check, so an app whose only mapped
			// permissions sit there yields no item; they match the ids that
			// PermissionRequestDialog grants automatically.
			rid[5] = 65535;
			rid[6] = 65535;
			rid[9] = 65535;
			rid[10] = 65535;
			rid[11] = 65535;
			rid[13] = 65535;
			// Of the 15 slots, the nine that were not overwritten above decide: any one of them
			// differing from 65535 creates the item.
			if (rid[0] != 65535 ||
					rid[1] != 65535 ||
					rid[2] != 65535 ||
					rid[4] != 65535 ||
					rid[3] != 65535 ||
					rid[7] != 65535 ||
					rid[8] != 65535 ||
					rid[12] != 65535 ||
					rid[14] != 65535) {
				item = new PermissionTableItem(packageInfo.applicationInfo.uid,
						rid, packageInfo.packageName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return item;
	}

	public static String getPermissionName(int permissionId) {
		return permissionNames[permissionId];
	}

	/**
	 * Picks the largest unit with a nonzero whole count, truncating: 90,000 ms gives 0 days, 0
	 * hours, then 1 minute; anything under one second gives 0 seconds.
	 */
	public static String formatTimeAgo(long timeago) {
		String ago = null;

		// The largest divisor, 86,400,000, still fits in int before the division widens it to
		// long.
		long days = timeago / (1000 * 3600 * 24);
		if (days != 0) {
			ago = days + "天前";
		} else {
			long hours = timeago / (1000 * 3600);
			if (hours != 0) {
				ago = hours + "小时前";
			} else {
				long minutes = timeago / (1000 * 60);
				if (minutes != 0) {
					ago = minutes + "分钟前";
				} else {
					ago = timeago / 1000 + "秒前";
				}
			}
		}

		return ago;
	}

	public static ArrayList<PermissionTableItem> getInstalledItems(Context context) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> installedPackages = pm
				.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		ArrayList<PermissionTableItem> result = new ArrayList<PermissionTableItem>();

		PermissionManager manager = ManagerCreator
				.getManager(PermissionManager.class);
		for (PackageInfo packageInfo : installedPackages) {
			// System apps are skipped by testing the FLAG_SYSTEM bit.
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				// filter system level applications
				continue;
			}

			if (packageInfo.packageName
					.equalsIgnoreCase("com.zalbefen.mobileguard")) {
				continue;
			}

			int[] rid = manager.getRidByPermission(toList(packageInfo.requestedPermissions));

			if (rid == null) {
				continue;
			}
			rid[5] = 65535;
			rid[6] = 65535;
			rid[9] = 65535;
			rid[10] = 65535;
			rid[11] = 65535;
			rid[13] = 65535;
			if (rid[0] != 65535 ||
					rid[1] != 65535 ||
					rid[2] != 65535 ||
					rid[4] != 65535 ||
					rid[3] != 65535 ||
					rid[7] != 65535 ||
					rid[8] != 65535 ||
					rid[12] != 65535 ||
					rid[14] != 65535) {
				result.add(new PermissionTableItem(packageInfo.applicationInfo.uid,
						rid, packageInfo.packageName));
			}
		}
		return result;
	}

	public static <T> List<T> toList(T[] array) {
		List<T> list = new ArrayList<T>();
		if (array != null) {
			for (T item : array) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Any other value, such as -1, gets the fallback label.
	 */
	public static String getStateName(int index) {
		if (index == 0) {
			return permissionStates[0];
		} else if (index == 1) {
			return permissionStates[1];
		} else if (index == 2) {
			return permissionStates[2];
		}
		return "未获取";
	}

	/**
	 * The label stays null when the context is null or the package is missing.
	 */
	public static String getAppLabel(String packageName, Context context) {
		String appLabel = null;
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo;
			try {
				appInfo = pm.getApplicationInfo(packageName, 0);
				appLabel = appInfo.loadLabel(pm).toString();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		}

		return appLabel;
	}

}
