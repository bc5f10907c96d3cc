/*
 * Network callback for registerChannel. It logs the result's string form when the result is
 * non-null and silently ignores a null result.
 */
package com.zalbefen.mobileguard.ui.splash;

import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.util.LogUtil;

class NewUISplashActivity$1 implements NetworkAsyncTask.NetworkCallback {
    @Override
    public void onResult(Object result) {
        if (result != null) {
            LogUtil.e("wangwu", "NewUISplashActivity---" + result.toString());
        }
    }

    NewUISplashActivity$1(NewUISplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The splash activity that created this callback.
     */
    final NewUISplashActivity activity;
}
