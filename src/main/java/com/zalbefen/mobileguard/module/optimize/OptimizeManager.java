/*
 * Public entry point for the optimize module: a lazily created single instance that wraps the
 * shared OptimizeImpl and passes loadAutoBootApps straight through to it. The first context given
 * is the one used for both objects.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.content.Context;

import com.zalbefen.mobileguard.module.common.BaseManager;

public class OptimizeManager extends BaseManager {
    private OptimizeImpl impl;
    private static OptimizeManager instance = null;

    private OptimizeManager(Context context) {
        impl = OptimizeImpl.getInstance(context);
    }


    public static OptimizeManager getInstance(Context context) {
        if (instance == null) {
            instance = new OptimizeManager(context);
        }
        return instance;
    }

    public void loadAutoBootApps(ILoadAutoBootAppListener listener) {
        impl.loadAutoBootApps(listener);
    }

}
