/*
 * Handles the SMS calibration timeout: any message closes the SMS progress dialog and shows an
 * error toast, whatever its what value, but only if that dialog is still showing.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.zalbefen.mobileguard.R;

class TrafficConfig$1 extends Handler
{
  final TrafficConfig activity;

  TrafficConfig$1(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    if ((activity.smsProgressDialog != null) && (activity.smsProgressDialog.isShowing()))
    {
      activity.smsProgressDialog.dismiss();
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.Pref_Traffic_sms_error1), Toast.LENGTH_SHORT).show();
    }

    super.handleMessage(msg);
  }
}
