/*
 * Handles clicks on the traffic-limit alarm row. While the stored traffic service status (set by
 * the monitoring switch) is on, the checkbox flips and its new state is stored; otherwise a toast
 * appears and nothing changes.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;

class TrafficConfig$4
  implements View.OnClickListener
{
  final TrafficConfig activity;

  TrafficConfig$4(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (activity.trafficConfigManager.getTrafficServiceStatus())
    {
      activity.limitPreference.toggle();
      activity.trafficConfigManager.setTrafficAlarmStatus(activity.limitPreference.isChecked());
    }
    else
    {
      Toast.makeText(SecurityApplication.getAppContext(), R.string.traffic_service_un_open, Toast.LENGTH_LONG).show();
    }
  }
}
