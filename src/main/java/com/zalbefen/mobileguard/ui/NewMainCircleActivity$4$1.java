/*
 * Shows the finished state on the UI thread: the optimize button gets its done label and becomes
 * unclickable, and the percentage text is set to 100.
 */
package com.zalbefen.mobileguard.ui;

import android.text.format.Formatter;

class NewMainCircleActivity$4$1 implements Runnable {
    final NewMainCircleActivity$4 listener;

    NewMainCircleActivity$4$1(NewMainCircleActivity$4 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Formatter.formatFileSize(listener.activity, listener.activity.scannedSize);
        listener.activity.optimizeButton.setText("优化完成");
        listener.activity.optimizeButton.setClickable(false);
        listener.activity.percentText.setText("100");
    }
}
