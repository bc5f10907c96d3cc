/*
 * Handles both buttons of the send-SMS dialog from showSendSms, telling them apart by view id. The
 * left button checks the typed phone number. If the number is valid, it arms a 15-second timeout
 * on timeoutHandler, registers the activity for incoming SMS and a content observer on the SMS
 * store, and sends the query SMS. It then swaps the input dialog for the waiting progress dialog.
 * An invalid number only shows a toast, and the middle button only closes the dialog.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.sms.SMSContentObserver;
import com.zalbefen.mobileguard.module.pandora.sms.SmsReceiver;
import com.zalbefen.mobileguard.util.PhoneUtil;
import com.zalbefen.mobileguard.util.SMSUtil;

class TrafficConfig$9
  implements View.OnClickListener
{
  final TrafficConfig activity;

  /**
   * This field is kept across clicks, so a repeated send unregisters the previous observer before
   * it registers a new one.
   */
  private SMSContentObserver smsObserver;

  TrafficConfig$9(TrafficConfig activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.dialog_left_button:
      if (activity.phoneEditText == null)
        return;
      activity.phoneNumber = activity.phoneEditText.getText().toString().trim();
      if (PhoneUtil.isPhoneNumber(activity.phoneNumber))
      {
        // If no reply comes within 15000 ms, TrafficConfig$1 closes the progress dialog with an
        // error. If onSmsReceived has already closed it, the late message does nothing.
        activity.timeoutHandler.sendMessageDelayed(new Message(), 15000L);

        activity.smsProgressDialog.setMessage(activity.getString(R.string.Pref_Traffic_sms_msg2));

        SmsReceiver.setSmsListener(activity);

        if (smsObserver != null) {
          activity.getContentResolver().unregisterContentObserver(smsObserver);
        }
        smsObserver = new SMSContentObserver(new Handler());

        activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), false, smsObserver);

        SMSUtil.sendSmsDirect(activity.phoneNumber, activity.getString(R.string.Pref_Traffic_sms_body));

        if ((activity.dialogFactory != null) && (activity.dialogFactory.isShowing())) {
          activity.dialogFactory.dismiss();
        }
        if ((activity.smsProgressDialog != null) && (!activity.smsProgressDialog.isShowing())) {
          activity.smsProgressDialog.show();
        }
      }
      else
      {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.Pref_Traffic_sms_error), Toast.LENGTH_SHORT)
          .show();
      }

      break;
    case R.id.dialog_middle_button:
      if ((activity.dialogFactory != null) && (activity.dialogFactory.isShowing())) {
        activity.dialogFactory.dismiss();
      }
      break;
    }
  }
}
