/*
 * Matches any entry whose type is not 2 while the call type is not 3, adding it to blockedCalls;
 * the first applyRule flag is true only for call type 1.
 */
package call.intercept;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class NonMissedCallRule extends FilterRule
{
  final CallInterceptor owner;
  
  NonMissedCallRule(CallInterceptor listener) {
    owner = listener;
  }
  @Override
  boolean matches()
  {
    CallLogEntity entity = ((CallLogEntity)getEntity());
    
    return entity.type != 2 && 
        getCallType() != 3;
  }

  @Override
  void apply()
  {
    CallInterceptor.applyRule(owner, this, owner.blockedCalls, 
        getCallType() == 1, true);
  }
}
