// Stand-in for the Tencent TMS security SDK's traffic monitor (com.tencent.tmsecure.module.network,
// not available): what a monitor tells the app on each poll.
package com.tencent.tmsecure.module.network;

public interface INetworkChangeCallBack {
    void onClosingDateReached();

    void onDayChanged();

    void onNormalChanged(NetworkInfoEntity entity);
}
