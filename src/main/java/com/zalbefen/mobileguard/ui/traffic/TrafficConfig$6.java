/*
 * Confirms the data-plan dialog: it reads the plan in megabytes and stores it in bytes, notifies
 * the mobile monitor and broadcasts, then closes the dialog and redraws.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.view.View;

class TrafficConfig$6
  implements View.OnClickListener
{
  final TrafficConfig activity;

  TrafficConfig$6(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (activity.totalEditText != null)
    {
      String trafficTotal = activity.totalEditText.getText().toString();
      if (trafficTotal.equals(""))
      {
        activity.showToast("请填写流量套餐！");
      }
      else
      {
        try
        {
          // Zero or a negative number stores 0, which refresh() shows as unknown; no monitor
          // notice or broadcast is sent in that case.
          if (Double.parseDouble(trafficTotal) <= 0.0D)
          {
            activity.networkInfoDao.setTotalForMonth(0L);
          }
          else
          {
            // Example: "20" gives 20 × 1024 × 1024 = 20971520 bytes, and "0.5" gives 524288.
            activity.networkInfoDao.setTotalForMonth((long) (Double.parseDouble(trafficTotal) * 1024.0D * 1024.0D));
            activity.networkManager.findMonitor("mobile").notifyConfigChange();
            activity.getApplicationContext().sendBroadcast(activity.infoChangedIntent);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }

    if ((activity.dialogFactory != null) && (activity.dialogFactory.isShowing()))
    {
      activity.dialogFactory.dismiss();
      activity.refresh();
    }
  }
}
