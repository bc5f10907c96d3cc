/*
 * A worker that turns off boot-time start for apps through impl.autoBootHelper, which
 * loadAutoBootApps assigns; the run is bracketed by handler codes 1 and 2. It acts only when the
 * stored hasRoot preference is 0, and only on entries marked autoBoot whose canRoot preference for
 * their package is not false, with a missing value counting as true.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

class DisableAutoBootTask implements Runnable {
    Handler handler;
    ArrayList entries;
    OptimizeImpl impl;
    OptimizeParameters parameters;

    @Override
    public void run() {
        handler.sendEmptyMessage(1);
        if (entries != null) {
            int state = impl.context.getSharedPreferences("hasRoot", Context.MODE_PRIVATE).getInt("hasRoot", 2);
            for (Object o : entries) {
                OptimizeAppEntry entry = (OptimizeAppEntry) o;
                String pkgName = entry.packageName;
                Boolean canRoot = impl.rootPrefs.getBoolean(pkgName, true);
                if (state == 0) {
                    if (entry.autoBoot && canRoot) {
                        try {
                            // count is raised before the helper call, so an entry whose call
                            // throws is still counted.
                            parameters.count++;
                            impl.autoBootHelper.setAutoBootEnable(pkgName, false);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        handler.sendEmptyMessage(2);
    }
}
