/*
 * Handles a pick in the statistics-day list. which is the 0-based list index, so which 14 stores
 * day 15. It saves the day, notifies the mobile monitor, broadcasts, redraws and closes; refresh()
 * then replaces the summary set here.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.content.DialogInterface;

class TrafficConfig$5
  implements DialogInterface.OnClickListener
{
  final TrafficConfig activity;

  TrafficConfig$5(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialogInterface, int which)
  {
    activity.dayPreference.setSummary(which + 1 + "");
    activity.trafficConfigManager.setGprsClosingDate(which + 1);
    activity.networkManager.findMonitor("mobile").notifyConfigChange();
    activity.getApplicationContext().sendBroadcast(activity.infoChangedIntent);
    activity.refresh();
    dialogInterface.dismiss();
  }
}
