// Stand-in for the Tencent TMS security SDK's Base64 (com.tencent.tmsecure.utils, not
// available): the same flags and forms as android.util.Base64, which does the work.
package com.tencent.tmsecure.utils;

public final class Base64 {
    private Base64() {
    }

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return android.util.Base64.decode(input, flags);
    }
}
