// Stand-in for the Tencent TMS security SDK's interception engine (com.tencent.tmsecure.module.aresengine,
// not available): one received message (raw holds what it was parsed from).
package com.tencent.tmsecure.module.aresengine;

public class SmsEntity {
    public String phonenum;
    public String body;
    public int type;
    public int protocolType;
    public Object raw;
}
