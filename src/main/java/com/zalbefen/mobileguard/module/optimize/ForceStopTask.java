/*
 * A worker that stops each autoBoot-marked entry and streams per-step results to resultHandler,
 * while the plain handler gets start (1) and finish (2). Each result message carries a fresh
 * OptimizeAppEntry whose uid field holds a number rather than an app id. Code 2 announces the
 * total, 3 reports progress with the running count and the app label, 5 marks the last stop, and 4
 * reports a cancel with how many were done. Stops use a root force-stop script while rootState is
 * 0 and killBackgroundProcesses otherwise, and three script failures switch rootState to 2.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.tmsecure.utils.ScriptHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ForceStopTask implements Runnable {
    Handler handler;
    OptimizeImpl impl;
    ArrayList entries;
    OptimizeParameters parameters;

    Handler resultHandler;

    @Override
    final public void run() {
        handler.sendEmptyMessage(1);
        ActivityManager activityManager = (ActivityManager) impl.context.getSystemService(Context.ACTIVITY_SERVICE);

        if (entries == null) {
            parameters.count = 0;
            parameters.totalSize = 0;
            handler.sendEmptyMessage(2);
        } else {
            List list = new ArrayList();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                OptimizeAppEntry entry = (OptimizeAppEntry) iterator.next();
                if (entry.autoBoot) {
                    list.add(entry);
                }
            }

            OptimizeAppEntry forceStopEntry = new OptimizeAppEntry();
            if (list.size() > 0) {
                Message message = new Message();
                // uid carries the number of entries to stop; for example, 3 marked entries send
                // what 2 with uid 3.
                forceStopEntry.uid = list.size();

                message.obj = forceStopEntry;
                message.what = 2;
                resultHandler.sendMessage(message);

                int count = 0;
                iterator = list.iterator();
                label0:
                while (iterator.hasNext()) {
                    OptimizeAppEntry entry = (OptimizeAppEntry) iterator.next();

                    // The cancelled flag and each stop step sit under impl.lock, the same lock
                    // RunningProcessLoadTask holds for its whole scan.
                    synchronized (impl.lock) {
                        if (impl.cancelled) {
                            // Cancellation is checked before each stop, so the entry in hand is
                            // left running. state 1 records a partial run, and what 4 carries how
                            // many entries were stopped.
                            if (count != list.size()) {
                                parameters.state = 1;
                            }
                            Message cancelMessage = new Message();
                            forceStopEntry = new OptimizeAppEntry();
                            forceStopEntry.uid = count;

                            cancelMessage.obj = forceStopEntry;
                            cancelMessage.what = 4;
                            resultHandler.sendMessage(cancelMessage);
                            // Leaving the labelled loop still reaches the counter reset and the
                            // finish message below.
                            break label0;
                        }


                        if (impl.rootState == 0) {
                            int result = ScriptHelper.runScriptAsRoot(new StringBuilder().append("am ").append("force-stop ").append(entry.packageName).toString());
                            // Any non-zero exit counts against batchFailures, a counter separate
                            // from ClearTask's. The third failure moves rootState to 2.
                            if (result == -1 || result != 0) {
                                impl.batchFailures = ++impl.batchFailures;
                                if (impl.batchFailures == 3) {
                                    impl.rootState = 2;
                                }
                            }
                        } else {
                            activityManager.killBackgroundProcesses(entry.packageName);
                        }

                        entries.remove(entry);
                        count++;
                        // Totals grow only for entries actually stopped, so a cancelled run
                        // reports just the finished part.
                        parameters.count++;
                        parameters.totalSize = parameters.totalSize + entry.size;

                        Message stopMessage = new Message();
                        forceStopEntry = new OptimizeAppEntry();
                        forceStopEntry.uid = count;
                        forceStopEntry.label = impl.getAppLabel(entry.packageName);
                        stopMessage.obj = forceStopEntry;
                        // The last entry gets what 5 instead of 3; for example, 3 entries produce
                        // the sequence 3, 3, 5.
                        if (count == list.size()) {
                            stopMessage.what = 5;
                        } else {
                            stopMessage.what = 3;
                        }
                        resultHandler.sendMessage(stopMessage);
                    }

                }

            }

            impl.batchFailures = 0;
            handler.sendEmptyMessage(2);
        }
    }
}
