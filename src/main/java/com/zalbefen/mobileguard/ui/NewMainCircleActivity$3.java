/*
 * Receives app-loading callbacks and moves every screen update onto the UI thread. Each loaded app
 * goes to a NewMainCircleActivity$3$2 runnable. The final list becomes loadedEntries, is appended
 * to loadedEntryGroups, and is followed by a NewMainCircleActivity$3$1 runnable.
 */
package com.zalbefen.mobileguard.ui;

import com.zalbefen.mobileguard.module.optimize.ILoadListener;
import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;
import com.zalbefen.mobileguard.module.optimize.OptimizeParameters;

import java.util.ArrayList;

class NewMainCircleActivity$3 implements ILoadListener {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$3(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAppLoaded(OptimizeAppEntry app) {
        activity.runOnUiThread(new NewMainCircleActivity$3$2(this, app));
    }

    @Override
    public void onLoaded(ArrayList<OptimizeAppEntry> apps, OptimizeParameters parameters) {
        activity.loadedEntries = apps;

        // loadedEntryGroups is created in onCreate, so this callback must not arrive before
        // onCreate has run.
        activity.loadedEntryGroups.add(activity.loadedEntries);
        activity.runOnUiThread(new NewMainCircleActivity$3$1(this));
    }
}
