package com.zalbefen.mobileguard.ui;

import android.view.View;

class FeedbackActivity$1 implements View.OnClickListener
{
  final FeedbackActivity activity;

  FeedbackActivity$1(FeedbackActivity paramFeedbackActivity)
  {
    this.activity = paramFeedbackActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
