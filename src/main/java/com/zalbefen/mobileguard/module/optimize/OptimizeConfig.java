/*
 * Keeps one lazily created OptimizeConfig that passes the name "RunningProList" and the first
 * caller's context to BasePreferenceConfig.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.content.Context;

import com.zalbefen.mobileguard.module.common.BasePreferenceConfig;

public class OptimizeConfig extends BasePreferenceConfig {

    private static OptimizeConfig instance = null;

    private OptimizeConfig (Context context, String name) {
        super (context, name);
    }


    /**
     * 获取单例
     */
    public static OptimizeConfig getInstance (Context context) {
        // Only the first call's context is used. Later calls return the same instance and ignore
        // the context they pass.
        if (instance == null) {
            instance = new OptimizeConfig (context, "RunningProList");
        }
        return instance;
    }

}
