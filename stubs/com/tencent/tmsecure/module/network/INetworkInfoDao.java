// Stand-in for the Tencent TMS security SDK's traffic monitor (com.tencent.tmsecure.module.network,
// not available): the app's store of a monitor's counters and daily records.
package com.tencent.tmsecure.module.network;

import java.util.ArrayList;
import java.util.Date;

public interface INetworkInfoDao {
    void clearAll();

    ArrayList<NetworkInfoEntity> getAll();

    int getClosingDayForMonth();

    NetDataEntity getLastNetDataEntity();

    NetworkInfoEntity getSystemTimeChange(Date date);

    NetworkInfoEntity getTodayNetworkInfoEntity();

    long getTotalForMonth();

    long getUsedForMonth();

    void insert(NetworkInfoEntity entity);

    void resetToDayNetworkInfoEntity();

    void setClosingDayForMonth(int day);

    void setLastNetDataEntity(NetDataEntity entity);

    void setTodayNetworkInfoEntity(NetworkInfoEntity entity);

    void setTotalForMonth(long total);

    void setUsedForMonth(long used);
}
