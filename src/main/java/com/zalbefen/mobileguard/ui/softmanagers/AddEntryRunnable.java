/*
 * UI-thread step for each scan hit: it shows the fragment's progress dialog unless the host
 * activity is finishing or the dialog already shows, then appends a non-null entry and refreshes
 * the list adapter.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import com.zalbefen.mobileguard.module.softmanager.SoftEntry;

class AddEntryRunnable implements Runnable {
    final SoftUnApkActivity activity;
    final SoftEntry entry;

    AddEntryRunnable(SoftUnApkActivity activity,SoftEntry entry){
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void run() {
        if (!activity.activity.isFinishing()) {
            if (!activity.progressDialog.isShowing())
                activity.progressDialog.show();
        }
        if(entry!=null) {
            activity.entries.add(entry);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
