/*
 * Closing task run by the finish button; it asks the shared ActivityKill to finish its tracked
 * activities, and skips the call when that activities list is empty.
 */
package com.zalbefen.mobileguard.ui.virus;

import com.zalbefen.mobileguard.util.ActivityKill;

class ScanFinishedActivity$3
  implements Runnable
{
  final ScanFinishedActivity activity;
  final ActivityKill activityKill;

  ScanFinishedActivity$3(ScanFinishedActivity activity, ActivityKill activityKill)
  {
    this.activity = activity;this.activityKill = activityKill;
  }

  @Override
  public void run() {
    if (this.activityKill.activities.size() > 0)
      this.activityKill.finishAll();
  }
}
