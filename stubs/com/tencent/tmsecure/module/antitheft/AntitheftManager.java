// Stand-in for the Tencent TMS security SDK's anti-theft manager (com.tencent.tmsecure.module.antitheft,
// not available). The SDK keeps its own remote-lock password, set through its own service; none
// is set here (a plain stand-in: no password).
package com.tencent.tmsecure.module.antitheft;

public class AntitheftManager {
    public String getPassword() {
        return null;
    }
}
