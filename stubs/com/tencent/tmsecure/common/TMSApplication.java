// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure, not available): keeps the
// application context, the app's service class and the settings the app's config returns.
package com.tencent.tmsecure.common;

import android.app.Service;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class TMSApplication {
    private static Context sContext;
    private static Class<? extends Service> sServiceClass;
    private static Map<String, String> sConfig = new HashMap<String, String>();

    private TMSApplication() {
    }

    public static void init(Context context, Class<? extends Service> serviceClass,
            ITMSApplicaionConfig config) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sServiceClass = serviceClass;
        if (config != null) {
            HashMap<String, String> result = config.config(new HashMap<String, String>());
            if (result != null) {
                sConfig = result;
            }
        }
    }

    public static Context getApplicaionContext() {
        return sContext;
    }

    /** The app's service class, which the SDK's boot receiver starts. */
    static Class<? extends Service> getServiceClass() {
        return sServiceClass;
    }
}
