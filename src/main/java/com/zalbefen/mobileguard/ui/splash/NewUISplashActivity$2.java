/*
 * Confirm-button handler for the splash screen. If the agreement box is unchecked, it shows a
 * toast and stays on the screen. If it is checked, it saves the agreement in the configuration,
 * opens MainActivity and finishes the splash.
 */
package com.zalbefen.mobileguard.ui.splash;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.ui.home.MainActivity;

class NewUISplashActivity$2 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (activity.agreeCheckBox.isChecked() == false) {
            Toast.makeText(activity, "请先同意用户使用协议", Toast.LENGTH_SHORT).show();
        } else {
            ConfigManager.getConfiguration(activity)
                    .setAgreenTreaty(activity.agreeCheckBox.isChecked());
            Intent mainIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(mainIntent);

            // Finishing removes the splash from the back stack, so Back does not return to it.
            activity.finish();
        }
    }

    NewUISplashActivity$2(NewUISplashActivity activity) {
        this.activity = activity;
    }

    final NewUISplashActivity activity;
}
