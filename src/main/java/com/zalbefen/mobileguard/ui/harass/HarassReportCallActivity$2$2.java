/*
 * Cancel button of the report dialog: closes it without saving, reporting or touching the
 * blacklist.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

class HarassReportCallActivity$2$2 implements View.OnClickListener {

   HarassReportCallActivity$2$2(HarassReportCallActivity$2 itemClickListener) {
      this.itemClickListener = itemClickListener;
   }

   final HarassReportCallActivity$2 itemClickListener;

   @Override
   public void onClick(View v) {
      // The showing check avoids dismissing a dialog that is already closed.
      if (itemClickListener.activity.dialog.isShowing()) {
         itemClickListener.activity.dialog.dismiss();
      }
   }
}
