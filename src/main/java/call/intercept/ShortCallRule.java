/*
 * Matches entries with numbers longer than two characters and a duration of at most 5, where the
 * type must be 1, or in strict mode anything but 2; apply passes no list and both flags false.
 */
package call.intercept;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class ShortCallRule extends FilterRule
{
  final CallInterceptor owner;
  
  ShortCallRule(CallInterceptor listener) {
    owner = listener;
  }

  @Override
  boolean matches()
  {
    CallLogEntity entity = ((CallLogEntity)getEntity());
    String num = entity.phonenum;

    if (num == null || num.length() <= 2)
    {
      return false;
    }
    boolean match = owner.strictMode ? 
        entity.type != 2 : 
          entity.type == 1;

    return match & (entity.duration <= 5);
  }

  @Override
  void apply()
  {
    CallInterceptor.applyRule(owner, this, null, false, false);
  }
}
