/*
 * Matches numbers found in the owner's labels when neither the call type nor the entry type is 2,
 * adding them to blockedCalls; the first flag is true only for call type 1.
 */
package call.intercept;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class LabelRule extends FilterRule
{
  final CallInterceptor owner;
  
  LabelRule(CallInterceptor listener) {
    owner = listener;
  }
  @Override
  boolean matches()
  {
    CallLogEntity entity = ((CallLogEntity)getEntity());
    
    return getCallType() != 2 && 
        entity.type != 2 && 
        owner.labels.contains(entity.phonenum);
  }

  @Override
  void apply()
  {
    CallInterceptor.applyRule(owner, this, owner.blockedCalls, 
        getCallType() == 1, true);
  }
}
