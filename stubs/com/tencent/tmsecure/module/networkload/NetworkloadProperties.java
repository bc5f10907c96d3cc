// Stand-in for the Tencent TMS security SDK's download module (com.tencent.tmsecure.module.networkload,
// not available): the count of bytes its downloads took over mobile data.
package com.tencent.tmsecure.module.networkload;

public final class NetworkloadProperties {
    private static long selfMobileDownloadBytes;

    private NetworkloadProperties() {
    }

    public static synchronized long getSelfMobileDownloadBytes() {
        return selfMobileDownloadBytes;
    }

    public static synchronized void updateSelfMobileDownloadBytes(long bytes) {
        selfMobileDownloadBytes = bytes;
    }
}
