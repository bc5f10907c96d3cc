/*
 * Answers whether a package name appears in a fixed table built at class load. Only the table's
 * keys are consulted; its hex values are stored but not read here.
 */
package com.zalbefen.mobileguard.module.virus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VirusAnalysisFilter {

    private static final Map<String, String> packageSignatures;

    static {
        Map<String, String> m = new HashMap<String, String>();

        m.put("com.tencent.qqmusic", "4cc5449d");
        m.put("com.yulong.android.coolshow", "fb1ecd58cb8358f7");
        m.put("com.kingsoft.android.cat", "4efc41a0");
        m.put("com.lenovo.lsf", "854e5e1bfc1ce89a");
        m.put("com.xiaoji.emulator", "352c95af");
        m.put("com.meizu.gamecenter.service", "4f3cb4ad");
        m.put("com.soldabex.safe.ln", "68a8127f");
        // Several packages share one value; keys must be unique, but values need not be.
        m.put("com.chinaunicom.mobileguard", "68a8127f");
        m.put("com.ydsjws.mobile.phonesteal", "4efdc341");
        m.put("com.ydsjws.mobileguard", "4efdc341");
        m.put("com.suosuoping.lock", "3333f4c9");
        m.put("com.soldabex.safe.lt", "72d75054");
        m.put("com.soldabex.safe", "3333f4c9");
        // The wrapper blocks later changes, so the lookup set stays as built.
        packageSignatures = Collections.unmodifiableMap(m);
    }

    // Whether the package name is one of the filtered packages
    public static boolean isKnownPackage(String packageName) {

        // A null name skips the lookup and falls through to false.
        if (packageName != null) {
            try {
                // Exact match only: "com.soldabex.safe" does not cover "com.soldabex.safe.lt",
                // which needs its own entry.
                return packageSignatures.containsKey(packageName);
            } catch (Exception e) {
            }
        }
        // Reached for null input or when the lookup throws; an unknown name gets false from
        // containsKey.
        return false;
    }
}
