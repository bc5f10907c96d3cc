/*
 * Runnable that calls querySignState on whatever thread runs it; HomeFragment.onResume starts it
 * on a fresh thread.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

class HomeFragment$2 implements Runnable {
    final HomeFragment homeFragment;

    HomeFragment$2(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        homeFragment.querySignState();
    }
};
