/*
 * Reacts to call-log content changes by reading the most recent call-log entry through AbsSysDao
 * and passing it, with this observer, to the CallLogTracker's handleCallLog. Outgoing entries go
 * with the tracker's outgoingNumbers; entries of every other type go with incomingNumbers.
 */
package call.intercept;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.CallLog;

import com.tencent.tmsecure.module.aresengine.AbsSysDao;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class CallLogObserver extends ContentObserver
{  
  final CallLogTracker callback;
  
  CallLogObserver(CallLogTracker tracker, Handler handler) {
    super(handler);
    callback = tracker;
  }
  
  @Override
  public synchronized void onChange(boolean selfChange) 
  {
    super.onChange(selfChange);
    CallLogEntity result = AbsSysDao.getDefault(callback.context).getLastCallLog();
    // A null last entry, as when the log is empty, ends the notification with nothing passed on.
    if (result != null) {
      if (result.type == CallLog.Calls.OUTGOING_TYPE)
      {
        callback.handleCallLog(this, result, callback.outgoingNumbers);
      } 
      else
      {
        callback.handleCallLog(this, result, callback.incomingNumbers);
      }
    }
  }
}
