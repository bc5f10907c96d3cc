/*
 * Settings-button listener for the virus scan main screen that opens ScanSettingActivity on top of
 * it with an explicit intent.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.content.Intent;
import android.view.View;

class ScanMainActivity$2 implements android.view.View.OnClickListener
{
    final ScanMainActivity activity;

    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, ScanSettingActivity.class));
    }

    ScanMainActivity$2(ScanMainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
