/*
 * Left button of the whitelist-conflict dialog: adds the selected call's number to the blacklist,
 * removes it from the whitelist so it sits in one list only, then closes the dialog.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class HarassReportCallActivity$2$1$1 implements View.OnClickListener {

   HarassReportCallActivity$2$1$1(HarassReportCallActivity$2$1 confirmListener, DialogFactory dialogFactory) {
      this.confirmListener = confirmListener;
      this.dialogFactory = dialogFactory;
   }

   final HarassReportCallActivity$2$1 confirmListener;

   final DialogFactory dialogFactory;

   @Override
   public void onClick(View view) {
      // 加入黑名单
      confirmListener.itemClickListener.activity.addToBlackList(confirmListener.itemClickListener.activity.callsEntries
            .get(confirmListener.position).getNumber());
      // Deleting after the blacklist add keeps the number out of the whitelist.
      confirmListener.itemClickListener.activity.whiteListService.deleteByNumber(confirmListener.itemClickListener.activity.callsEntries
            .get(confirmListener.position).getNumber());
      dialogFactory.dismiss();
   }
}
