package call.intercept;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tmsecure.module.antitheft.LocationResolver;

public class LocationTimeoutHandler extends Handler
{
	final LocationResolver resolver; 
	
	public LocationTimeoutHandler(LocationResolver resolver, Looper looper)
    {
      super(looper);
      this.resolver = resolver;
    }

    @Override
	public void handleMessage(Message message)
    {
      // The finished check and the timeout run under the resolver's lock. A finished resolver gets
      // no timeout handling.
      synchronized (LocationResolver.getLock(resolver))
      {
        if (!LocationResolver.isFinished(resolver))
        {
          LocationResolver.handleTimeout(resolver);
        }
        return;
      }
    }
}
