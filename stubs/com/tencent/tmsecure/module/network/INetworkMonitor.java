// Stand-in for the Tencent TMS security SDK's traffic monitor (com.tencent.tmsecure.module.network,
// not available): one named monitor (e.g. "mobile", "WIFI").
package com.tencent.tmsecure.module.network;

import java.util.ArrayList;

public interface INetworkMonitor {
    void notifyConfigChange();

    ArrayList<NetworkInfoEntity> getAllLogs();

    void addCallback(INetworkChangeCallBack callback);

    void removeCallback(INetworkChangeCallBack callback);
}
