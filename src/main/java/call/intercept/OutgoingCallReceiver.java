/*
 * Broadcast receiver that records call numbers into a CallLogTracker's lists. New-outgoing-call
 * broadcasts add the dialled number to outgoingNumbers; any other action adds the
 * separator-stripped incoming number to incomingNumbers, but only while the phone is ringing. A
 * missing number is stored as the string "null", so each qualifying broadcast adds exactly one
 * entry.
 */
package call.intercept;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

public class OutgoingCallReceiver extends BroadcastReceiver
{
  final CallLogTracker callback;
  
  /**
   * Declared in the manifest: the tracker is then the application's, taken on the first broadcast.
   */
  public OutgoingCallReceiver()
  {
    this(null);
  }
  
  OutgoingCallReceiver(CallLogTracker tracker)
  {
    this.callback = tracker;
  }
  
  private String extractOutgoingNumber(Intent intent)
  {
    String number = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
    // Falls back to the receiver's result data when the extra is absent.
    if (number == null) {
      number = getResultData();
    }
    return number;
  }
  
  private String extractIncomingNumber(Intent intent)
  {
    String number = intent.getStringExtra("incoming_number");
    if (number == null) {
      number = getResultData();
    }
    return PhoneNumberUtils.stripSeparators(number);
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    String number;
    // With the no-argument constructor callback is null, so the tracker comes from
    // CallLogTracker.getInstance on every broadcast.
    CallLogTracker callback = this.callback != null ? this.callback : CallLogTracker.getInstance(context);
    TelephonyManager phoneMgr = (TelephonyManager) callback.context.getSystemService(Context.TELEPHONY_SERVICE);
    if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL))
    {
      number = extractOutgoingNumber(intent);
      callback.outgoingNumbers.add(number == null ? "null" : number);
    } 
    else 
    {
      if (phoneMgr.getCallState() == TelephonyManager.CALL_STATE_RINGING)
      {
        number = extractIncomingNumber(intent);
        callback.incomingNumbers.add(number == null ? "null" : number);
      } 
    }
  }
}
