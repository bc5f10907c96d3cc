/*
 * Starts a cache scan: it sends what 1 to the shared handler, resets completedCount, records the
 * installed packages, then requests each package's size. The size callbacks in OptimizeImpl signal
 * the end.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.content.pm.PackageInfo;

class PackageScanTask implements Runnable{
    OptimizeImpl impl;

    @Override
    public void run() {
        impl.handler.sendEmptyMessage(1);
        impl.completedCount = 0;

        // by getPackageManager to get the installed package
        impl.installedPackages = impl.packageManager.getInstalledPackages(0);

        for (PackageInfo pInfo : impl.installedPackages) {
            impl.requestPackageSize(pInfo.packageName);
        }
    }
}
