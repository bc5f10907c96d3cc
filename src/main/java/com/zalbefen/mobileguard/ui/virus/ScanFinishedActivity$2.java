/*
 * Click handler set as the title bar's right button; it opens ScanSettingActivity from the
 * activity it holds and leaves that activity running underneath.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.content.Intent;
import android.view.View;

class ScanFinishedActivity$2
  implements View.OnClickListener
{
  final ScanFinishedActivity activity;

  ScanFinishedActivity$2(ScanFinishedActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.startActivity(new Intent(this.activity, ScanSettingActivity.class));
  }
}
