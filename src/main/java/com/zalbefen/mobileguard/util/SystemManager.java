package com.zalbefen.mobileguard.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The phone's identity (IMSI, IMEI, number, SIM), its system and memory.
 */
public class SystemManager {

	private static SystemManager instance;
	private final Context context;

	private SystemManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static SystemManager getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new SystemManager(context);
		}
		return instance;
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** The SIM's subscriber id; null without a SIM or the permission. */
	public static String getImsi(Context context) {
		try {
			return telephony(context).getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	/** The device id (IMEI/MEID); null without the permission. */
	public static String getImei(Context context) {
		try {
			return telephony(context).getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String getDeviceId(Context context) {
		return getImei(context);
	}

	public static String getDeviceSerial(Context context) {
		try {
			return Build.getSerial();
		} catch (SecurityException e) {
			return Build.UNKNOWN;
		}
	}

	public static boolean hasSim(Context context) {
		int state = telephony(context).getSimState();
		return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
	}

	public static String getOperatorName(Context context) {
		return telephony(context).getSimOperatorName();
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** For example "15". */
	public static String getOsRelease() {
		return Build.VERSION.RELEASE;
	}

	/** For example "Android 15". */
	public static String getSystemVersion() {
		return "Android " + Build.VERSION.RELEASE;
	}

	public static String getBuildBrandInfo(Context context) {
		return Build.BRAND + " " + Build.MODEL;
	}

	public static String getDeviceInfo() {
		return Build.MODEL;
	}

	/** Total memory in MB. */
	public static long getTotalMemory(Context context) {
		return memoryInfo(context).totalMem / 1024 / 1024;
	}

	/** Free memory in MB. */
	public long getAvailableMemory(Context context) {
		return memoryInfo(context).availMem / 1024 / 1024;
	}

	private static ActivityManager.MemoryInfo memoryInfo(Context context) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		return info;
	}

	/** The IPv4 address of the Wi-Fi interface, or "". */
	public static String getWifiIpAddress() {
		return ipAddress(true);
	}

	/** The IPv4 address of a mobile data interface, or "". */
	public static String getMobileIpAddress() {
		return ipAddress(false);
	}

	private static String ipAddress(boolean wifi) {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (nif.isLoopback() || nif.getName().startsWith("wlan") != wifi) {
					continue;
				}
				for (InetAddress address : Collections.list(nif.getInetAddresses())) {
					if (address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getSubscriberId() {
		return getImsi(context);
	}

	public String getDeviceId() {
		return getImei(context);
	}

	/** The SIM's own number; null or "" when the SIM doesn't hold it. */
	public String getPhoneNumber() {
		try {
			return telephony(context).getLine1Number();
		} catch (SecurityException e) {
			return null;
		}
	}

	public String getLocalPhoneNumber() {
		return getPhoneNumber();
	}

	/** TelephonyManager.SIM_STATE_... */
	public int getSimStateCode() {
		return telephony(context).getSimState();
	}

	/** TelephonyManager.NETWORK_TYPE_...; 0 when there is no mobile network. */
	public int getNetworkType() {
		try {
			return telephony(context).getNetworkType();
		} catch (SecurityException e) {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}
	}
}
