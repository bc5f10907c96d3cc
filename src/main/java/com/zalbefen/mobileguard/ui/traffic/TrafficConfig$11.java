/*
 * Handles the middle button of the non-VIP dialog from TrafficConfig.updateData; it only cancels
 * the DialogFactory passed in.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class TrafficConfig$11
  implements View.OnClickListener
{
  final TrafficConfig activity;
  final DialogFactory factory;

  TrafficConfig$11(TrafficConfig activity, DialogFactory factory)
  {
    this.activity = activity;
    this.factory = factory;
  }

  public void onClick(View v)
  {
    factory.cancel();
  }
}
