// Stand-in for the Tencent TMS security SDK's interception engine (com.tencent.tmsecure.module.aresengine,
// not available): one call-log entry (type as in CallLog.Calls: 1 in, 2 out, 3 missed).
package com.tencent.tmsecure.module.aresengine;

public class CallLogEntity {
    public String phonenum;
    public int type;
    public long date;
    public long duration;
}
