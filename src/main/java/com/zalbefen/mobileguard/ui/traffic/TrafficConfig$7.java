/*
 * Confirms the used-traffic dialog: it converts the typed megabytes to bytes and writes them to
 * both networkInfoDao and trafficDao, notifies the mobile monitor, broadcasts, then closes the
 * dialog and redraws.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.view.View;

class TrafficConfig$7
  implements View.OnClickListener
{
  final TrafficConfig activity;

  TrafficConfig$7(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (activity.usedEditText != null)
    {
      String usedTrafficTotal = activity.usedEditText.getText().toString();

      // A bare decimal point is turned into "0", so it stores zero used traffic.
      if ((usedTrafficTotal.startsWith(".")) && (usedTrafficTotal.length() == 1)) {
        usedTrafficTotal = "0";
      }

      if (usedTrafficTotal.equals(""))
      {
        activity.showToast("请填写调整后的流量！");
      }
      else
      {
        // Example: "1.5" gives 1.5 × 1024 × 1024 = 1572864 bytes.
        activity.networkInfoDao
          .setUsedForMonth((long) (Double.parseDouble(usedTrafficTotal.toString()) * 1024.0D * 1024.0D));

        activity.trafficDao
          .setTotalForMonthUsed((long) (Double.parseDouble(usedTrafficTotal.toString()) * 1024.0D * 1024.0D));

        activity.networkManager.findMonitor("mobile").notifyConfigChange();
        activity.getApplicationContext().sendBroadcast(activity.infoChangedIntent);
      }
    }

    if ((activity.dialogFactory != null) && (activity.dialogFactory.isShowing()))
    {
      activity.dialogFactory.dismiss();
      activity.refresh();
    }
  }
}
