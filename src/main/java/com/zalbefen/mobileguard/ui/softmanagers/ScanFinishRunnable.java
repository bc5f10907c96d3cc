/*
 * UI-thread end of a scan: it hides the progress dialog if it exists and is showing, then
 * refreshes the adapter so the entries added during the scan appear.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import com.zalbefen.mobileguard.util.LogUtil;

class ScanFinishRunnable implements Runnable{
    final
    SoftUnApkActivity activity;

    ScanFinishRunnable(SoftUnApkActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.error("Park","111212");
        if (activity.progressDialog != null) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
