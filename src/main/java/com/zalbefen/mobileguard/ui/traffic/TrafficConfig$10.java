/*
 * Handles the left button of the non-VIP dialog built in TrafficConfig.updateData: it opens
 * PayActivity, then cancels that dialog through the DialogFactory it was given.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.content.Intent;
import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.PayActivity;

class TrafficConfig$10
  implements View.OnClickListener
{
  final TrafficConfig activity;
  final DialogFactory factory;

  TrafficConfig$10(TrafficConfig activity, DialogFactory factory)
  {
    this.activity = activity;
    this.factory = factory;
  }

  public void onClick(View v)
  {
    Intent intent = new Intent(activity.getApplicationContext(), PayActivity.class);

    activity.startActivity(intent);

    factory.cancel();
  }
}
