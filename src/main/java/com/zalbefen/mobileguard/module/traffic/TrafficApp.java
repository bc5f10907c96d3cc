/*
 * Tracks per-app traffic using TrafficStats uid counters. getInstalledApps builds one LockAppEntry
 * per installed package, taking the current counters as a baseline with zero accumulated traffic.
 * updateTraffic later refreshes those entries in place. Between the two calls, only counter growth
 * is added, and only when tryActivate is true.
 */
package com.zalbefen.mobileguard.module.traffic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

import com.zalbefen.mobileguard.entry.LockAppEntry;

import java.util.ArrayList;
import java.util.List;

public class TrafficApp {

    private Context context;

    public TrafficApp(Context context) {
        this.context = context;
    }

    public List<LockAppEntry> getInstalledApps() {
        List<LockAppEntry> result = new ArrayList<LockAppEntry>();
        long time = System.currentTimeMillis();

        // These flags also return packages that were uninstalled but kept their data; their uid
        // counters are read the same way.
        List<PackageInfo> list = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_PERMISSIONS);
        for (PackageInfo pi : list) {
            LockAppEntry appEntry = new LockAppEntry();
            appEntry.packageName = pi.applicationInfo.packageName;
            // Every entry built by one call gets the same lockTime.
            appEntry.lockTime = time;
            int uid = pi.applicationInfo.uid;
            long rx = TrafficStats.getUidRxBytes(uid);
            long tx = TrafficStats.getUidTxBytes(uid);

            appEntry.rx = 0;
            appEntry.tx = 0;
            appEntry.lastRx = rx;
            appEntry.lastTx = tx;

            result.add(appEntry);
        }

        return result;
    }

    public List<LockAppEntry> updateTraffic(List<LockAppEntry> appEntries, boolean tryActivate) {

        PackageManager pm = context.getPackageManager();
        long unlockTime = System.currentTimeMillis();
        for (LockAppEntry appEntry : appEntries) {
            try {
                int uid = pm.getApplicationInfo(appEntry.packageName, 0).uid;
                long rx = TrafficStats.getUidRxBytes(uid);
                long tx = TrafficStats.getUidTxBytes(uid);

                if (tryActivate) {
                    // The new total is accumulated + (now - baseline): a baseline of 5,000, a
                    // reading of 8,000 and 200 accumulated give 3,200. A counter that went
                    // backwards gives a value not above the old total, so the total stays
                    // unchanged.
                    long increasedRx = rx - appEntry.lastRx + appEntry.rx;
                    if (increasedRx > appEntry.rx)
                        appEntry.rx = increasedRx;
                    long increasedTx = tx - appEntry.lastTx + appEntry.tx;
                    if (increasedTx > appEntry.tx)
                        appEntry.tx = increasedTx;
                }

                // The baseline always moves to the current reading, even when tryActivate is
                // false, so traffic in that interval is never added.
                appEntry.lastRx = rx;
                appEntry.lastTx = tx;
                appEntry.unLockTime = unlockTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Returns the same list it was given, with its entries changed in place.
        return appEntries;
    }

}
