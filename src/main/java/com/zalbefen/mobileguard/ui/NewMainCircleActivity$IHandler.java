package com.zalbefen.mobileguard.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Main-thread messages of the home screen (sendHandlerMessage): what=1 shows the activity text to
 * an unregistered user, what=2 turns the banner to pageIndex.
 */
class NewMainCircleActivity$IHandler extends Handler {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$IHandler(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!com.zalbefen.mobileguard.communicate.ConfigManager.getLoginConfig(activity).isRegistered()) {
                    activity.infoLayout.setVisibility(View.VISIBLE);
                    activity.infoText.setText((String) msg.obj);
                }
                break;
            case 2:
                activity.adViewPager.setCurrentItem(activity.pageIndex);
                break;
            default:
                break;
        }
    }
}
