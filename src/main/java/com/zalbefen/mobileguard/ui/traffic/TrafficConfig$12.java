/*
 * Receives one-key calibration results: what 0 shows a long failure toast, what 1 calls refresh()
 * to redraw the summaries, and any other value is ignored.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TrafficConfig$12 extends Handler
{
  final TrafficConfig activity;

  TrafficConfig$12(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0:
      Toast.makeText(activity, "一键校准失败", Toast.LENGTH_LONG).show();
      break;
    case 1:
      activity.refresh();
    }

    super.handleMessage(msg);
  }
}
