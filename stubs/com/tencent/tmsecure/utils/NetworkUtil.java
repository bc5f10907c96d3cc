// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure.utils, not available): the
// type and name of the active network, read from ConnectivityManager.
package com.tencent.tmsecure.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.tmsecure.common.TMSApplication;

import BELNONOR.ConnectType;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork() {
        Context context = TMSApplication.getApplicaionContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static ConnectType getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return ConnectType.CT_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? ConnectType.CT_WIFI : ConnectType.CT_MOBILE;
    }

    public static String getNetworkName() {
        NetworkInfo info = activeNetwork();
        if (info == null) {
            return "";
        }
        String extra = info.getExtraInfo();
        return extra != null ? extra : info.getTypeName();
    }
}
