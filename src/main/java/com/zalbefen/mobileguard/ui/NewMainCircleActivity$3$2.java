package com.zalbefen.mobileguard.ui;

import android.text.format.Formatter;

import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;

/** 单个应用加载完成后更新扫描进度 */
class NewMainCircleActivity$3$2 implements Runnable {

    final NewMainCircleActivity$3 listener;
    final OptimizeAppEntry app;

    NewMainCircleActivity$3$2(NewMainCircleActivity$3 listener, OptimizeAppEntry entry) {
        this.listener = listener;
        app = entry;
    }

    @Override
    public void run() {
        NewMainCircleActivity activity = listener.activity;
        // Negative sizes are skipped so they do not lower the running total.
        if (app.size >= 0L) {
            activity.scannedSize += app.size;
        }
        Formatter.formatFileSize(activity, activity.scannedSize);

        // The shown value is 100 minus the scanned share of usedMemoryBytes, capped at 100.
        // Example: 300 MB scanned of 1200 MB gives 25, so 75 is shown. Click2Optimize must run
        // first, or the divide by zero throws ArithmeticException.
        activity.remainingPercent = activity.scannedSize * 100L / activity.usedMemoryBytes;
        if (activity.remainingPercent > 100L) {
            activity.remainingPercent = 100L;
        }
        activity.remainingPercent = 100L - activity.remainingPercent;
        activity.percentText.setText("" + activity.remainingPercent);
        activity.optimizeButton.setText("正在扫描..");
        activity.optimizeButton.setClickable(false);
    }
}
