// Stand-in for the Tencent TMS security SDK's traffic correction (com.tencent.tmsecure.module.network,
// not available): a code and its display name (province, city, carrier, brand).
package com.tencent.tmsecure.module.network;

public class CodeName {
    public String mCode;
    public String mName;

    CodeName(String code, String name) {
        mCode = code;
        mName = name;
    }
}
