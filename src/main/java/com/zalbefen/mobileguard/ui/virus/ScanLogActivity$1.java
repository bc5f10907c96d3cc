/*
 * Click listener that closes the scan log screen by finishing its activity when tapped.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.view.View;

class ScanLogActivity$1 implements android.view.View.OnClickListener
{
    final ScanLogActivity activity;

    public void onClick(View v)
    {
        activity.finish();
    }

    ScanLogActivity$1(ScanLogActivity activity)
    {
        super();
        this.activity = activity;
    }
}
