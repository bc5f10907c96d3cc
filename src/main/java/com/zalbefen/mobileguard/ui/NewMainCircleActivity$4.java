package com.zalbefen.mobileguard.ui;

import com.zalbefen.mobileguard.module.optimize.IClearListener;
import com.zalbefen.mobileguard.module.optimize.OptimizeParameters;

/**
 * Memory clearing progress: each step and the end are shown on the main thread.
 */
class NewMainCircleActivity$4 implements IClearListener {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$4(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long progress) {
        activity.progressStep = (int) progress;
        activity.runOnUiThread(new NewMainCircleActivity$4$2(this));
    }

    @Override
    public void onComplete(OptimizeParameters parameters) {
        activity.runOnUiThread(new NewMainCircleActivity$4$1(this));
    }
}
