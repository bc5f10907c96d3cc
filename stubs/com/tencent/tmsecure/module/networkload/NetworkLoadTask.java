// Stand-in for the Tencent TMS security SDK's download module (com.tencent.tmsecure.module.networkload,
// not available): one download's address, progress and state (0 running, 2 failed, 3 done).
package com.tencent.tmsecure.module.networkload;

import BELNONOR.ConnectType;

public class NetworkLoadTask {
    public String mUrl;
    public String mChangeUrl;
    public boolean isOnChangeRetry;
    public boolean isSupportRange;
    public long mSize;
    public long mCurrentSize;
    public float mProgress;
    public int mSpeed;
    public int mState;
    public int mErrorCode;
    public String mErrorMsg;
    public int mErrorRssi;
    public String mHostAddress;
    public ConnectType mNetworkType;
    public String mNetworkName;
}
