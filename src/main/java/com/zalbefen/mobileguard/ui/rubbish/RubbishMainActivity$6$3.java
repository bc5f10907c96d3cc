/*
 * Runnable that puts the rubbish screen into its cleaning state: it starts the scan animation,
 * sets the status text, and hides the cancel and clean buttons.
 */
package com.zalbefen.mobileguard.ui.rubbish;
import android.view.View;

class RubbishMainActivity$6$3 implements Runnable {
    RubbishMainActivity activity;

    @Override
    public void run() {
        this.activity.scanAnimation.start();
        this.activity.statusText.setText("\u6b63\u5728\u6e05\u7406\u4e2d...");
        this.activity.cancelButton.setVisibility(View.GONE);
        this.activity.cleanButton.setVisibility(View.GONE);
    }
}
