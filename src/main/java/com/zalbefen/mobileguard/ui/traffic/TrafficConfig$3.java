/*
 * Handles clicks on the monitoring switch row: it flips the checkbox, copies the new state to the
 * network manager, the limit row, the stored service status and listenerEnabled, and then
 * broadcasts it.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.view.View;

import com.zalbefen.mobileguard.util.LogUtil;

class TrafficConfig$3
  implements View.OnClickListener
{
  final TrafficConfig activity;

  TrafficConfig$3(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    activity.listenPreference.toggle();
    activity.networkManager.setEnable(activity.listenPreference.isChecked());
    activity.limitPreference.setEnabled(activity.listenPreference.isChecked());
    activity.trafficConfigManager.setTrafficServiceStatus(activity.listenPreference.isChecked());
    activity.listenerEnabled = activity.listenPreference.isChecked();
    // infoChangedIntent is one shared object, so this extra stays on every later broadcast of it.
    activity.infoChangedIntent.putExtra("listenerState", activity.listenPreference.isChecked());
    LogUtil.debug("traffic", "状态1" + activity.listenPreference.isChecked());
    activity.getApplicationContext().sendBroadcast(activity.infoChangedIntent);
  }
}
