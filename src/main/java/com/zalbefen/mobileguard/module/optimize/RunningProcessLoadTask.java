/*
 * Builds the list of running processes while holding impl.lock, so it cannot interleave with
 * ForceStopTask's stop steps. Each process not excluded by the bundled important-process list or
 * the launcher set is recorded with its pid, private dirty memory in bytes, checked state, icon
 * and label. The entry is added to list and reported to the listener at once. Totals go into
 * parameters, and the start and finish go to the handler as codes 1 and 2.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug.MemoryInfo;
import android.os.Handler;

import com.zalbefen.mobileguard.R;

import java.util.ArrayList;
import java.util.List;

class RunningProcessLoadTask implements Runnable {
    Handler handler;
    OptimizeParameters parameters;
    OptimizeImpl impl;
    ArrayList list;

    ILoadListener listener;

    @Override
    final public void run() {
        synchronized (impl.lock) {
            handler.sendEmptyMessage(1);
            ActivityManager activityManager = (ActivityManager) impl.context.getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager packageManager = impl.context.getPackageManager();

            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
            // count is the number of running processes before filtering, so it can exceed the size
            // of list.
            parameters.count = procList.size();

            // 重要进程列表
            ArrayList<String> importantProgress = impl.readAssetLines("important_progress.txt");

            final MemoryInfo[] memoryInfo = new MemoryInfo[1];
            processes: for (ActivityManager.RunningAppProcessInfo info : procList) {
                OptimizeAppEntry entry = new OptimizeAppEntry();
                int pid = info.pid;
                // count carries the pid here rather than a tally.
                entry.count = pid;
                String pkgName = info.processName;

                // Filtering applies only when the asset list loaded and the process name is
                // non-empty; a null asset list keeps every process.
                if (importantProgress != null && pkgName != null && !"".equals(pkgName)) {
                    for (String item : importantProgress) {
                        // Any asset line that is a substring of the process name excludes the
                        // process; for example, a line "phone" would drop "com.android.phone". The
                        // launcher check sits inside this loop, so it applies only when the asset
                        // list has at least one line.
                        if (pkgName.contains(item) || impl.homePackages.contains(pkgName)) {
                            continue processes;
                        }
                    }
                }

                entry.packageName = pkgName;
                // Memory is queried one pid at a time.
                memoryInfo[0] = activityManager.getProcessMemoryInfo(new int[]{pid})[0];

                // getTotalPrivateDirty reports kilobytes, and multiplying by 1024 gives bytes; for
                // example, 2048 kB becomes 2,097,152.
                long totalSize = memoryInfo[0].getTotalPrivateDirty() * 1024;

                entry.size = totalSize;
                // totalSize accumulates onto whatever parameters already held.
                parameters.totalSize = parameters.totalSize + totalSize;

                // This app's own process is always listed unchecked. Other processes take their
                // saved check state, defaulting to checked, and each checked one raises
                // selectedCount.
                if (impl.context.getPackageName().equals(pkgName)) {
                    entry.autoBoot = false;
                } else {
                    if (impl.config.isChecked(pkgName, true)) {
                        entry.autoBoot = true;
                        parameters.selectedCount++;
                    } else {
                        entry.autoBoot = false;
                    }
                }
                try {
                    ApplicationInfo appInfo = packageManager.getApplicationInfo(pkgName, 0);
                    entry.icon = appInfo.loadIcon(packageManager);
                    entry.label = appInfo.loadLabel(packageManager).toString();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    entry.icon = impl.context.getResources().getDrawable(R.drawable.uninstall_app_default);
                    entry.label = pkgName;
                } catch (PackageManager.NameNotFoundException e) {
                    entry.icon = impl.context.getResources().getDrawable(R.drawable.uninstall_app_default);
                    entry.label = pkgName;
                    e.printStackTrace();
                }
                list.add(entry);
                // Each entry reaches the listener on this worker thread as soon as it is built,
                // before the final message 2.
                listener.onAppLoaded(entry);
            }
            handler.sendEmptyMessage(2);
        }
    }
}
