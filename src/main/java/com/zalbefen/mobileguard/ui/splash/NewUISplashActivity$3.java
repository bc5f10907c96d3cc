/*
 * Click handler on the treaty text. It opens SoftUseTreatyActivity above the splash without
 * finishing it, so the user returns to the checkbox afterwards.
 */
package com.zalbefen.mobileguard.ui.splash;

import android.content.Intent;
import android.view.View;

import com.zalbefen.mobileguard.ui.SoftUseTreatyActivity;

class NewUISplashActivity$3 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SoftUseTreatyActivity.class);
        activity.startActivity(intent);
    }

    NewUISplashActivity$3(NewUISplashActivity activity) {
        this.activity = activity;
    }

    final NewUISplashActivity activity;
}
