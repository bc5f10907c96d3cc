package call.intercept;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the numbers of calls going out and ringing in (filled by OutgoingCallReceiver) and
 * matches each new call-log entry (seen by CallLogObserver) against them.
 */
final class CallLogTracker
{
  private static CallLogTracker instance;

  final Context context;
  final List<String> outgoingNumbers = Collections.synchronizedList(new ArrayList<String>());
  final List<String> incomingNumbers = Collections.synchronizedList(new ArrayList<String>());

  private CallLogTracker(Context context)
  {
    this.context = context;
    context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true,
        new CallLogObserver(this, new Handler(Looper.getMainLooper())));
  }

  /**
   * One tracker per application context; it watches the call log from its creation on.
   */
  static synchronized CallLogTracker getInstance(Context context)
  {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    if (instance == null || instance.context != app) {
      instance = new CallLogTracker(app);
    }
    return instance;
  }

  /**
   * The entry's number, if recorded in numbers, is matched and taken off the list.
   */
  void handleCallLog(CallLogObserver observer, CallLogEntity entry, List<String> numbers)
  {
    synchronized (numbers)
    {
      for (int i = 0; i < numbers.size(); i++)
      {
        if (PhoneNumberUtils.compare(numbers.get(i), entry.phonenum))
        {
          numbers.remove(i);
          return;
        }
      }
    }
  }
}
