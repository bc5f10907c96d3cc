/*
 * Lazily created singleton that picks a phone-state dispatcher for the device and fans
 * PhoneStateListener registrations out to one dispatcher per phone. With two or more phones from
 * PhoneManager, the lowercased Build.MODEL selects the Xt, I909 or default parser; with fewer, the
 * default parser is used. That parser yields the per-phone dispatchers, and listen forwards each
 * registration to all of them in order.
 */
package call.intercept;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;

import java.util.ArrayList;
import java.util.List;

final class InterceptorManager implements PhoneStateDispatcher
{
  private final String modelXt800 = "xt800";
  private final String modelI909 = "i909";
  private final String modelXt882 = "xt882";
  
  private static InterceptorManager instance = null;
  private Context context;
  private DefaultStateDispatcher parser;
  private List<PhoneStateDispatcher> interceptors;
  
  /**
   * Synchronized so concurrent first calls build only one instance; later calls return it and
   * ignore their context argument.
   */
  public static synchronized InterceptorManager getInstance(Context context)
  {
    if (instance == null) {
      instance = new InterceptorManager(context);
    }
    return instance;
  }
  
  private InterceptorManager(Context context) 
  {
    this.interceptors = new ArrayList();
    this.context = context;
    
    String model = Build.MODEL.toLowerCase();
    List<String> phones = PhoneManager.getAvailablePhones();
    // Dual-SIM devices get a model-specific dispatcher
    if (Integer.valueOf(phones.size()).intValue() >= 2)
    {
      if (isXtModel()) 
      {
        this.parser = new XtStateDispatcher(this.context);
      } 
      else if (model.contains("i909")) 
      {
        this.parser = new I909StateDispatcher(this.context);
      } 
      else
      {
        this.parser = new DefaultStateDispatcher(this.context);
      } 
    }
    else {
      this.parser = new DefaultStateDispatcher(this.context);  
    }
    for (String phone : phones)
    {
      PhoneStateDispatcher dispatcher = this.parser.getDispatcher(phone);
      // Phones for which the parser gives no dispatcher are skipped, so listen never reaches them.
      if (dispatcher != null) {
        this.interceptors.add(dispatcher);
      }
    }
  }
  
  private boolean isXtModel()
  {
    String model = Build.MODEL.toLowerCase();
    return (model.contains("xt800")) || (model.contains("xt882"));
  }
  
  private boolean isFeatureEnabled()
  {
    return false;
  }

  @Override
  public void listen(PhoneStateListener listener, int events)
  {
    for (PhoneStateDispatcher disp : this.interceptors) {
      disp.listen(listener, events);
    }
  }
}
