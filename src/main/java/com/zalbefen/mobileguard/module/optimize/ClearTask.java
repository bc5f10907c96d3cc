/*
 * Runs on a worker thread to stop every entry marked autoBoot, reporting each stopped entry to a
 * listener and the start and finish to the handler as codes 1 and 2. It first totals the count and
 * size of the marked entries into parameters. It then stops each one with a root force-stop script
 * while the shared rootState is 0, or through ActivityManager.killBackgroundProcesses otherwise.
 * Failed scripts are counted on the shared OptimizeImpl, and the third failure switches rootState
 * to 2, so later stops use the non-root path.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.zalbefen.mobileguard.util.FileUtil;
import com.tencent.tmsecure.utils.ScriptHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ClearTask implements Runnable {
    Handler handler;
    OptimizeImpl impl;
    List entries;
    OptimizeParameters parameters;
    IClearListener listener;

    @Override
    final public void run() {
        handler.sendEmptyMessage(1);

        if (entries == null) {
            parameters.count = 0;
            parameters.totalSize = 0;
            handler.sendEmptyMessage(2);
        } else {
            // Marked entries are copied aside first, so the loop below can remove them from
            // entries without disturbing an iterator over that same list.
            List list = new ArrayList();
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                OptimizeAppEntry entry = (OptimizeAppEntry) iterator.next();
                if (entry.autoBoot) {
                    // Counts add to whatever parameters already holds, so a zeroed object gives
                    // this run's totals; for example, two marked entries of 10 and 30 bytes add 2
                    // and 40.
                    parameters.count++;
                    parameters.totalSize += entry.size;
                    list.add(entry);
                }
            }

            if (parameters.count > 0) {
                ActivityManager activityManager = (ActivityManager) impl.context.getSystemService(Context.ACTIVITY_SERVICE);
                iterator = list.iterator();
                while (iterator.hasNext()) {
                    OptimizeAppEntry entry = (OptimizeAppEntry) iterator.next();


                    // 将要清理的进程(名称)存储到本地文件
                    // Each entry's label followed by its package name goes to "progress" on
                    // external storage before it is stopped.
                    FileUtil.saveText(entry.label + entry.packageName, Environment.getExternalStorageDirectory().getPath() + "/progress");

                    // rootLock guards the rootState check, the failure counter and the removal
                    // from the shared list for each stop.
                    synchronized (impl.rootLock) {
                        if (impl.rootState == 0) {
                            int result = ScriptHelper.runScriptAsRoot(new StringBuilder().append("am ").append("force-stop ").append(entry.packageName).toString());
                            // Any non-zero exit counts as a failure. The third one sets rootState
                            // to 2, and every later entry then takes the else branch.
                            if (result == -1 || result != 0) {
                                impl.scriptFailures = ++impl.scriptFailures;
                                if (impl.scriptFailures == 3) {
                                    impl.rootState = 2;
                                }
                            }
                        } else {
                            activityManager.killBackgroundProcesses(entry.packageName);
                        }

                        // Removing the stopped entry from the caller's list and reporting its size
                        // lets the listener track progress as each stop finishes.
                        entries.remove(entry);
                        listener.onProgress(entry.size);
                    }
                }
            }

            // The failure counter is reset so the next run starts from zero, whether or not root
            // was tried.
            impl.scriptFailures = 0;
            handler.sendEmptyMessage(2);
        }
    }
}
