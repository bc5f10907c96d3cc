/*
 * Handles the title-bar left button; a click finishes the TrafficConfig activity.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.view.View;

class TrafficConfig$2
  implements View.OnClickListener
{
  final TrafficConfig activity;

  TrafficConfig$2(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    activity.finish();
  }
}
