// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure.utils, not available): the
// platform's API level.
package com.tencent.tmsecure.utils;

import android.os.Build;

public final class SDKUtil {
    private SDKUtil() {
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
