/*
 * Filter rule that, for call type 2, matches numbers in the owner's contact whitelist and records
 * them in allowedCalls through CallInterceptor.applyRule with both flags true.
 */
package call.intercept;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class ContactWhitelistRule extends FilterRule
{
  final CallInterceptor owner;
  
  ContactWhitelistRule(CallInterceptor listener) {
    this.owner = listener;
  }

  @Override
  boolean matches()
  {
    CallLogEntity entity = ((CallLogEntity)getEntity());
    return getCallType() == 2 && 
        owner.contactWhitelist.contains(entity.phonenum, 0);
  }

  @Override
  void apply()
  {
    CallInterceptor.applyRule(owner, this, owner.allowedCalls, true, true);
  }
}
