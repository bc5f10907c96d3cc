package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.view.View;

class SmsLogActivity$1
  implements View.OnClickListener
{
  final SmsLogActivity activity;

  SmsLogActivity$1(SmsLogActivity paramSmsLogActivity)
  {
    this.activity = paramSmsLogActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Finishes without setResult, so the caller sees RESULT_CANCELED.
    this.activity.finish();
  }
}
