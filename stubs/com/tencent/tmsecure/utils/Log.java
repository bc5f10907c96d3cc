// Stand-in for the Tencent TMS security SDK's log helper (com.tencent.tmsecure.utils, not
// available): writes to android.util.Log.
package com.tencent.tmsecure.utils;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
