package com.zalbefen.mobileguard.ui.harass;

import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;

import org.json.JSONException;

/**
 * Callback for reportNumber. The number is captured here, so the remark that gets updated is the
 * reported one, whatever row the dialogs show later.
 */
class HarassReportCallActivity$5 implements NetworkAsyncTask.NetworkCallback {

   final HarassReportCallActivity activity;
   final String number;

   HarassReportCallActivity$5(HarassReportCallActivity activity, String number) {
      this.activity = activity;
      this.number = number;
   }

   @Override
   public void onResult(Object data) {
      try {
         // On null data or a failed outcome, type stays 0 and the user sees no message. The
         // remark then remains marked as not uploaded.
         if (data != null) {
            if (JsonParser.parseResultOutcome(data)) {
               // mark the local remark as reported
               NumberRemark remark = activity.numberRemarkService.findByNumber(number);
               remark.synced = 1;
               activity.numberRemarkService.update(remark);
               Toast.makeText(activity, R.string.cloud_report_success_text, Toast.LENGTH_SHORT)
                     .show();
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
