/*
 * Filter rule that matches any entry whose own type is not 2 while the call type is 2, adding it
 * to blockedCalls with flags false and true.
 */
package call.intercept;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class IncomingCallRule extends FilterRule
{
  final CallInterceptor owner;

  IncomingCallRule(CallInterceptor listener) {
    owner = listener;
  }

  @Override
  boolean matches()
  {
    CallLogEntity entity = (CallLogEntity) getEntity();

    return entity.type != 2 && getCallType() == 2;
  }

  @Override
  void apply()
  {
    CallInterceptor.applyRule(owner, this, owner.blockedCalls, false, true);
  }
}
