// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure.utils, not available): the
// Wi-Fi signal level of the current connection, from WifiManager.
package com.tencent.tmsecure.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tencent.tmsecure.common.TMSApplication;

public final class WifiUtil {
    private WifiUtil() {
    }

    /** Level 0..numLevels-1 of the current Wi-Fi signal, -1 when there is no Wi-Fi connection. */
    public static int calculateSignalLevel(int numLevels) {
        Context context = TMSApplication.getApplicaionContext();
        if (context == null) {
            return -1;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            return -1;
        }
        return WifiManager.calculateSignalLevel(info.getRssi(), numLevels);
    }
}
