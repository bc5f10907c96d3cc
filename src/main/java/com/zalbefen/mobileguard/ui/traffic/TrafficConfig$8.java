/*
 * Acts as the cancel button shared by the plan and used-traffic dialogs; it closes the current
 * dialog without saving or calling refresh().
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.view.View;

class TrafficConfig$8
  implements View.OnClickListener
{
  final TrafficConfig activity;

  TrafficConfig$8(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if ((activity.dialogFactory != null) && (activity.dialogFactory.isShowing()))
      activity.dialogFactory.dismiss();
  }
}
