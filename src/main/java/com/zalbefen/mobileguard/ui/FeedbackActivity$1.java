/*
 * Click listener for the feedback title bar that closes FeedbackActivity when its tip is tapped.
 */
package com.zalbefen.mobileguard.ui;

import android.view.View;

class FeedbackActivity$1 implements View.OnClickListener
{
  final FeedbackActivity activity;

  FeedbackActivity$1(FeedbackActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
