// Stand-in for the Tencent TMS security SDK's traffic monitor (com.tencent.tmsecure.module.network,
// not available): where a monitor reads its counters from.
package com.tencent.tmsecure.module.network;

public interface NetDataEntityFactory {
    NetDataEntity getNetDataEntity();
}
