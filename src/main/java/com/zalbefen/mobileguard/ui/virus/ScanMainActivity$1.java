/*
 * Back-button listener for the virus scan main screen; it finishes the activity and returns to the
 * previous screen.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.view.View;

class ScanMainActivity$1 implements android.view.View.OnClickListener
{
    final ScanMainActivity activity;

    public void onClick(View v)
    {
        activity.finish();
    }

    ScanMainActivity$1(ScanMainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
