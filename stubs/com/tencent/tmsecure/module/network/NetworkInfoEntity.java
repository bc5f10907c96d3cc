// Stand-in for the Tencent TMS security SDK's traffic monitor (com.tencent.tmsecure.module.network,
// not available): one day's usage record of a monitor.
package com.tencent.tmsecure.module.network;

import java.util.Date;

public class NetworkInfoEntity {
    public long mTotalForMonth;
    public long mUsedForDay;
    public long mUsedForMonth;
    public long mRetialForMonth;
    public Date mStartDate;
}
