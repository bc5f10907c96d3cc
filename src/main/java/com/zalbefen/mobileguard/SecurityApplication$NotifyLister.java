/*
 * Vibrates the device for one second through the shared static vibrator each time this notify
 * callback fires.
 */
package com.zalbefen.mobileguard;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public class SecurityApplication$NotifyLister extends BDNotifyListener {
    @Override
    public void a(final BDLocation location, final float distance) {
        SecurityApplication.vibrator.vibrate(1000);
    }
}
