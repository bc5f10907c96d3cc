/*
 * Created on the activity's main thread, so messages from the loading thread are handled where UI
 * changes are allowed. The what value 2 arrives after the call list loads: it hides the progress
 * dialog and binds a new adapter over callsEntries.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;

class HarassReportCallActivity$4 extends Handler {

   final HarassReportCallActivity activity;

   HarassReportCallActivity$4(HarassReportCallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      switch (msg.what) {
      // The what value 1 hides the progress dialog, confirms with a toast and closes the activity.
      case 1:
         activity.dismissprogressDialog();
         Toast.makeText(activity, R.string.data_already_save, Toast.LENGTH_SHORT).show();
         activity.finish();
         break;
      case 2:
         activity.dismissprogressDialog();
         activity.adapter = new HarassReportCallActivity$CallAdapter(activity, R.layout.layout_record_item,
               activity.callsEntries, true);
         activity.listView.setAdapter(activity.adapter);
         activity.adapter.notifyDataSetChanged();
         break;
      default:
         break;
      }
   }
}
