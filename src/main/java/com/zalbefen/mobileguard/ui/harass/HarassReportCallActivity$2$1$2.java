/*
 * Right button of the whitelist-conflict dialog: it only closes the dialog, so the number stays on
 * the whitelist and is not blacklisted.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class HarassReportCallActivity$2$1$2 implements View.OnClickListener {

   HarassReportCallActivity$2$1$2(HarassReportCallActivity$2$1 confirmListener, DialogFactory dialogFactory) {
      this.confirmListener = confirmListener;
      this.dialogFactory = dialogFactory;
   }

   final HarassReportCallActivity$2$1 confirmListener;

   final DialogFactory dialogFactory;

   @Override
   public void onClick(View view) {

      // Saving and reporting the remark already happened before this dialog appeared.
      dialogFactory.dismiss();
   }
}
