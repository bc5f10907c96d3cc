/*
 * Background task that runs the storage scan. doInBackground builds a SoftManagerApi from the host
 * activity and the fragment, which implements SoftListener, then scans the fragment's storagePaths
 * and returns null.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.os.AsyncTask;

import com.zalbefen.mobileguard.module.softmanager.SoftManagerApi;

class ScanTask extends AsyncTask< Void,Void,Void> {
    final  SoftUnApkActivity activity;
    ScanTask(SoftUnApkActivity activity){
        this.activity = activity;
    }

    protected Void scanApps(Void... params) {
        SoftManagerApi api =new SoftManagerApi(activity.getActivity(),activity);

        api.scanPaths(activity.getActivity(),activity.storagePaths);
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.scanApps(params);
    }
}
