/*
 * Callback for the carousel query from loadBanners that moves all processing onto a new thread
 * running HomeFragment$6$1.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;

class HomeFragment$6 implements NetworkAsyncTask.NetworkCallback {
    final HomeFragment homeFragment;

    HomeFragment$6(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResult(final Object responseObj) {
        // The handoff keeps the parse and the blocking per-image waits off the thread that
        // delivers this callback.
        new Thread(new HomeFragment$6$1(this, responseObj)).start();
    }
};
