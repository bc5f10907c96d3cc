/*
 * Keeps the blacklist checkbox in step with the chosen report type: types 2 and 3 tick it, and
 * types 10 and 14 clear it.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.widget.RadioGroup;

import com.zalbefen.mobileguard.R;

class HarassReportCallActivity$2$3 implements RadioGroup.OnCheckedChangeListener {

   HarassReportCallActivity$2$3(HarassReportCallActivity$2 itemClickListener) {
      this.itemClickListener = itemClickListener;
   }

   final HarassReportCallActivity$2 itemClickListener;

   /**
    * This listener is attached after the stored type is preselected, so preselection alone leaves
    * the checkbox as it was laid out.
    */
   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      switch (checkedId) {
      case R.id.harass_report_type2:
      case R.id.harass_report_type3:
         itemClickListener.activity.blackListCheckBox.setChecked(true);
         break;
      case R.id.harass_report_type10:
      case R.id.harass_report_type14:
         itemClickListener.activity.blackListCheckBox.setChecked(false);
         break;
      default:
         break;
      }
   }
}
