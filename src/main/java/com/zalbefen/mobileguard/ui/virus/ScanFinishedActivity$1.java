/*
 * Click handler for the title bar's back button: it saves the scan log through the activity it
 * holds, then finishes that activity.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.view.View;

class ScanFinishedActivity$1
  implements View.OnClickListener
{
  final ScanFinishedActivity activity;

  ScanFinishedActivity$1(ScanFinishedActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.saveScanLog();
    this.activity.finish();
  }
}
