package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active connection's kind.
 */
public class NetworkUtil {

	/** ConnectivityManager.TYPE_MOBILE (0), TYPE_WIFI (1), ...; -1 when not connected. */
	public static int getNetworkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info == null || !info.isConnected() ? -1 : info.getType();
	}

	public static int getNetworkState(Context context) {
		return getNetworkType(context);
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
