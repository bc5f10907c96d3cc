/*
 * Event handler that turns on the theme-change flag in the fragment's loginConfig. initViews reads
 * that flag to show the VIP image the next time the view is built.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import com.zalbefen.mobileguard.common.event.Event;
import com.zalbefen.mobileguard.common.event.EventHandler;

class HomeFragment$SplashChangeHander extends EventHandler {

    HomeFragment homeFragment;

    @Override
    public String getEventName() {
        // The event name this handler is registered under.
        return "event_name_thene_change";
    }

    @Override
    public void handleEvent(Event event) {
        homeFragment.loginConfig.setThemeChangeEnabled(true);
    }
};
