/*
 * Click listener that finishes the SmsLogActivity it was built with; the activity hands it to its
 * title bar's action button.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.view.View;

class SmsLogActivity$1
  implements View.OnClickListener
{
  final SmsLogActivity activity;

  SmsLogActivity$1(SmsLogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
