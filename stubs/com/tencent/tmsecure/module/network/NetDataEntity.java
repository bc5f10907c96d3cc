// Stand-in for the Tencent TMS security SDK's traffic monitor (com.tencent.tmsecure.module.network,
// not available): one reading of the cumulative byte and packet counters.
package com.tencent.tmsecure.module.network;

public class NetDataEntity {
    public long mReceiver;
    public long mReceiverPks;
    public long mTranslate;
    public long mTranslatePks;
}
