/*
 * Left title-bar button handler; it leaves the screen the same way the back key does, through
 * backToHarass.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

class HarassReportCallActivity$3 implements View.OnClickListener {

   final HarassReportCallActivity activity;

   HarassReportCallActivity$3(HarassReportCallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.backToHarass();
   }

}
