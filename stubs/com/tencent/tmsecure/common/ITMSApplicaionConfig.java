// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure, not available): the
// configuration hook that TMSApplication.init hands its base settings to.
package com.tencent.tmsecure.common;

import java.util.HashMap;
import java.util.Map;

public interface ITMSApplicaionConfig {
    HashMap<String, String> config(Map<String, String> baseConfig);
}
