package com.zalbefen.mobileguard.ui.rubbish;
import android.view.View;

class RubbishMainActivity$6$3 implements Runnable {
    RubbishMainActivity listener;

    @Override
    public void run() {
        this.listener.scanAnimation.start();
        this.listener.statusText.setText("\u6b63\u5728\u6e05\u7406\u4e2d...");
        // 8 is the value of View.GONE, so both buttons are hidden.
        this.listener.cancelButton.setVisibility(View.GONE);
        this.listener.cleanButton.setVisibility(View.GONE);
    }
}
