/*
 * Advances a MainStorageRingView animation by one step per message: progress grows by animStep, is
 * capped at maxProgress, and updateArc redraws; drawRing posts the next message while progress is
 * still below the cap.
 */
package com.zalbefen.mobileguard.support;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

class TickHandler extends Handler {
    final MainStorageRingView ringView;

    TickHandler(MainStorageRingView ringView) {
        this.ringView = ringView;
    }

    @Override
    public void handleMessage(Message m) {
        ringView.progress += ringView.animStep;
        // Example: with animStep 10 and maxProgress 275, progress goes from 270 to 280 and is
        // clamped to 275, which stops further messages.
        if (ringView.progress > ringView.maxProgress)
            ringView.progress = ringView.maxProgress;
        String model=Build.MODEL;
        ringView.updateArc(ringView.progress);

    }
}
