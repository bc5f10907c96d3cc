package com.zalbefen.mobileguard.ui;

/**
 * Runs every 3 s while the screen is shown: the next banner, through the handler (what=2).
 */
class NewMainCircleActivity$ScrollTask implements Runnable {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$ScrollTask(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (activity.adViewPager) {
            activity.pageIndex = (activity.pageIndex + 1) % activity.adImages.size();
            activity.sendHandlerMessage(2, null);
        }
    }
}
