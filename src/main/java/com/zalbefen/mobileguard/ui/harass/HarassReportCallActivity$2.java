/*
 * Opens the report dialog when a call row is tapped. Each tap inflates a new dialog layout, closes
 * any previous dialog, and stores the dialog and its widgets in the activity's fields, where the
 * confirm, cancel and radio listeners read them. The tapped position goes to the confirm listener,
 * which uses it to fetch the number again from the activity's call list.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;
import com.zalbefen.mobileguard.support.DialogFactory;

class HarassReportCallActivity$2 implements AdapterView.OnItemClickListener {

   final HarassReportCallActivity activity;

   HarassReportCallActivity$2(HarassReportCallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
      // A fresh view for each tap means no widget state carries over from an earlier row.
      activity.dialogView = activity.inflater.inflate(R.layout.layout_harass_dialog, null);

      // The dialog field is null on the first tap, hence the null check before isShowing.
      if (activity.dialog != null) {
         if (activity.dialog.isShowing()) {
            activity.dialog.dismiss();
         }
      }
      activity.dialog = new DialogFactory(activity);
      activity.dialog.setTitle(activity.getResources().getString(R.string.harass_dialog_report_title));
      activity.dialog.setCustomView(activity.dialogView);
      activity.dialog.initCustomView();

      activity.radioGroup = (RadioGroup) activity.dialogView.findViewById(R.id.harass_dialog_radio_group);
      activity.hintText = (TextView) activity.dialogView.findViewById(R.id.harass_report_dialog_hint);
      // The hint places the tapped number inside a font tag, so Html.fromHtml renders it in colour
      // between the two text resources.
      activity.hintText.setText(Html.fromHtml(activity.getString(R.string.harass_dialog_info_1) + "<font color='#F27935'>"
            + activity.callsEntries.get(position).getNumber() + "</font>" + activity.getString(R.string.harass_dialog_info_2)));
      activity.radioType2 = (RadioButton) activity.dialogView.findViewById(R.id.harass_report_type2);
      activity.radioType3 = (RadioButton) activity.dialogView.findViewById(R.id.harass_report_type3);
      activity.radioType10 = (RadioButton) activity.dialogView.findViewById(R.id.harass_report_type10);
      activity.radioType14 = (RadioButton) activity.dialogView.findViewById(R.id.harass_report_type14);
      activity.blackListCheckBox = (CheckBox) activity.dialogView.findViewById(R.id.harass_dialog_blacklist_checkbox);
      activity.confirmButton = (Button) activity.dialogView.findViewById(R.id.harass_dialog_button_confirm);
      activity.cancelButton = (Button) activity.dialogView.findViewById(R.id.harass_dialog_button_cancel);
      activity.confirmButton.setOnClickListener(new HarassReportCallActivity$2$1(this, position));
      activity.cancelButton.setOnClickListener(new HarassReportCallActivity$2$2(this));
      // If the number already has a remark, its type preselects the matching radio button; types
      // other than 2, 3, 10 and 14 leave every button unchecked.
      NumberRemark numberRemark = activity.numberRemarkService.findByNumber(activity.callsEntries.get(position).getNumber());
      if (numberRemark != null) {
         switch (numberRemark.remarkType) {
         case 2:
            activity.radioType2.setChecked(true);
            break;
         case 3:
            activity.radioType3.setChecked(true);
            break;
         case 10:
            activity.radioType10.setChecked(true);
            break;
         case 14:
            activity.radioType14.setChecked(true);
            break;
         default:
            break;
         }
      }
      // Registered only now so that restoring a stored type does not trigger the checkbox update.
      activity.radioGroup.setOnCheckedChangeListener(new HarassReportCallActivity$2$3(this));
      activity.dialog.show();

      activity.adapter.notifyDataSetChanged();
   }
}
