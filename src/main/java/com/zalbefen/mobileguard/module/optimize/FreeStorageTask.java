/*
 * A worker that asks the system to free cache storage for all packages at once, bracketed by
 * handler codes 1 and 2. It first records the entry count and the sum of the entries' sizes in
 * parameters. It then calls PackageManager.freeStorageAndNotify by reflection, requesting free
 * space equal to the data partition's size minus one byte.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.zalbefen.mobileguard.util.LogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

class FreeStorageTask implements Runnable {
    Handler handler;
    OptimizeImpl impl;
    ArrayList entries;
    OptimizeParameters parameters;

    @Override
    final public void run() {
        handler.sendEmptyMessage(1);
        if (entries == null) {
            parameters.count = 0;
            parameters.totalSize = 0;
        } else {
            parameters.count = entries.size();
            long totalSize = 0;
            OptimizeAppEntry entry;
            // The loop's update clause adds each entry's size after it is read; for example, sizes
            // 5 and 7 give 12.
            for(Iterator iterator = entries.iterator(); iterator.hasNext(); totalSize += entry.size)
                entry = (OptimizeAppEntry)iterator.next();
            parameters.totalSize = totalSize;
            try {
                PackageManager packageManager = impl.context.getPackageManager();
                Method method = packageManager.getClass().getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);

                Long param = impl.getTotalStorageSize() - 1;
                Object args[] = new Object[2];
                args[0] = param;
                // The observer's callback is empty, so completion is signalled by message 2 right
                // after the call, not when the system reports back.
                args[1] = new IPackageDataObserver.Stub() {
                    @Override
                    public void onRemoveCompleted(String pkgName, boolean succeeded) {

                    }
                };
                method.invoke(packageManager, args);
            } catch (Exception e) {
                LogUtil.logException("OptimizeImpl", e);
            }
        }
        handler.sendEmptyMessage(2);
    }
}
