// Stand-in for the Tencent TMS security SDK's anti-theft locator (com.tencent.tmsecure.module.antitheft,
// not available): the state two location listeners and a timeout share while one fix is sought.
// A location from this machine has no fix: a timeout reports null to the callback.
package com.tencent.tmsecure.module.antitheft;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationResolver {
    public interface LocationCallback {
        void gotLocation(Location location);
    }

    private final Object lock = new Object();
    private final LocationManager locationManager;
    private final LocationCallback callback;
    private final LocationListener firstListener;
    private final LocationListener secondListener;
    private boolean finished;

    public LocationResolver(LocationManager locationManager, LocationCallback callback,
            LocationListener firstListener, LocationListener secondListener) {
        this.locationManager = locationManager;
        this.callback = callback;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    public static boolean isFinished(LocationResolver r) {
        synchronized (r.lock) {
            return r.finished;
        }
    }

    public static LocationCallback getCallback(LocationResolver r) {
        return r.callback;
    }

    public static LocationManager getLocationManager(LocationResolver r) {
        return r.locationManager;
    }

    public static LocationListener getFirstListener(LocationResolver r) {
        return r.firstListener;
    }

    public static LocationListener getSecondListener(LocationResolver r) {
        return r.secondListener;
    }

    public static Object getLock(LocationResolver r) {
        return r.lock;
    }

    /** No fix in time: stop both listeners and report no location. */
    public static void handleTimeout(LocationResolver r) {
        synchronized (r.lock) {
            r.finished = true;
        }
        if (r.firstListener != null) {
            r.locationManager.removeUpdates(r.firstListener);
        }
        if (r.secondListener != null) {
            r.locationManager.removeUpdates(r.secondListener);
        }
        r.callback.gotLocation(null);
    }
}
