// Stand-in for the Tencent TMS security SDK's traffic correction (com.tencent.tmsecure.module.network,
// not available): the codes the user chose; never null.
package com.tencent.tmsecure.module.network;

public class TrafficCorrectionConfig {
    public String mProvinceId = "";
    public String mCityId = "";
    public String mCarryId = "";
    public String mBrandId = "";
}
