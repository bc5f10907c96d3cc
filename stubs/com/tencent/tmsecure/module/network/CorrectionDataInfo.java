// Stand-in for the Tencent TMS security SDK's traffic correction (com.tencent.tmsecure.module.network,
// not available): one result of a correction pass (the carrier's figure for a traffic item).
package com.tencent.tmsecure.module.network;

public class CorrectionDataInfo {
}
