/*
 * Matches entries that look like short missed calls, timed against the rule's first argument;
 * apply overwrites the duration with the elapsed time, cancels the missed-call notice and adds the
 * entry to blockedCalls.
 */
package call.intercept;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class MissedCallRule extends FilterRule
{
  final CallInterceptor owner;
  private final int shortCallMillis = 8000;
  
  MissedCallRule(CallInterceptor listener) {
    owner = listener;
  }
  
  @Override
  boolean matches()
  {
    long time = ((Long)getArgs()[0]).longValue();
    CallLogEntity entity = (CallLogEntity)getEntity();
    
    long gone = time - entity.date;
    // A set shortCallChecker decides alone; otherwise strict mode must be off, and with time 15000
    // and date 10000 the elapsed 5000 passes the 8000 limit.
    if (owner.shortCallChecker != null) 
    {
      return owner.shortCallChecker.isShortCall(entity, gone);
    }
    return (!owner.strictMode) && 
        getCallType() == 2 && 
        entity.type == 3 && 
        entity.duration <= shortCallMillis && 
        time - entity.date <= shortCallMillis;
  }

  @Override
  void apply()
  {
    CallLogEntity entity = (CallLogEntity)getEntity();
    entity.duration = (((Long)getArgs()[0]).longValue() - entity.date);
    
    owner.missedCallNotifier.cancelMissCall();
    CallInterceptor.applyRule(owner, this, owner.blockedCalls, true, false);
  }
}
