package com.zalbefen.mobileguard.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * SecurityService's count broadcast ("com.zalbefen.countreceiver"): refreshes the badge.
 */
class NewMainCircleActivity$MessageChangeReceiver extends BroadcastReceiver {
    final Context context;
    final NewMainCircleActivity activity;

    NewMainCircleActivity$MessageChangeReceiver(Context context, NewMainCircleActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void register(String action) {
        context.registerReceiver(this, new IntentFilter(action));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.initBadgeView();
    }
}
