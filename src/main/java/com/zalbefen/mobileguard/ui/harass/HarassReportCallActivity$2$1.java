/*
 * Confirm button of the report dialog for one call entry. It maps the checked radio button to a
 * remark type, then saves and reports that type. Next it handles the blacklist checkbox, asking
 * first when the number is on the whitelist. Finally it closes the report dialog and refreshes the
 * list so that row flags show the new remark.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.DialogFactory;

class HarassReportCallActivity$2$1 implements View.OnClickListener {

   HarassReportCallActivity$2$1(HarassReportCallActivity$2 itemClickListener, int i) {
      this.itemClickListener = itemClickListener;
      position = i;
   }

   final HarassReportCallActivity$2 itemClickListener;

   @Override
   public void onClick(View v) {
      // The value -1 stays when no radio button is checked, so the type > 0 test below skips
      // saving and reporting.
      int type = -1;
      switch (itemClickListener.activity.radioGroup.getCheckedRadioButtonId()) {
      case R.id.harass_report_type2:
         type = 2;
         break;
      case R.id.harass_report_type3:
         type = 3;
         break;
      case R.id.harass_report_type10:
         type = 10;
         break;
      case R.id.harass_report_type14:
         type = 14;
         break;
      default:
         break;
      }
      if (type > 0) {
         // Saving comes first so that a remark row exists when the report callback looks the
         // number up to mark it synced.
         itemClickListener.activity.saveRemark(itemClickListener.activity.callsEntries.get(position).getNumber(), type);
         itemClickListener.activity.reportNumber(itemClickListener.activity.callsEntries.get(position).getNumber(), type);
      }
      if (itemClickListener.activity.blackListCheckBox.isChecked()) {
         // A whitelisted number is not blacklisted directly; the conflict dialog's left button
         // does both the add and the whitelist removal.
         if (itemClickListener.activity.whiteListService.getItemByNumber(itemClickListener.activity.callsEntries
               .get(position).getNumber()) != null) {
            DialogFactory dialogFactory = new DialogFactory(itemClickListener.activity,
                  itemClickListener.activity.getString(R.string.alert),
                  itemClickListener.activity.getString(R.string.harass_number_exist_in_whitelist));
            dialogFactory.setButtonListener(R.id.dialog_left_button,
                  new HarassReportCallActivity$2$1$1(this, dialogFactory));
            dialogFactory.setButtonListener(R.id.dialog_right_button,
                  new HarassReportCallActivity$2$1$2(this, dialogFactory));
            dialogFactory.show();
         } else {
            itemClickListener.activity.addToBlackList(itemClickListener.activity.callsEntries.get(position).getNumber());
         }
      }
      if (itemClickListener.activity.dialog.isShowing()) {
         itemClickListener.activity.dialog.dismiss();
      }
      itemClickListener.activity.adapter.notifyDataSetChanged();
   }

   final int              position;
}
