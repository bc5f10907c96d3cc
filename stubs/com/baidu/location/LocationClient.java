// Stand-in for the Baidu location SDK (com.baidu.location, not available; obfuscated names kept as
// the callers use them). A plain stand-in: this machine has no location fix, so a request
// delivers nothing to the registered listeners.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;

public class LocationClient {
    private final Context context;
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** SDK version. */
    public String b() {
        return "stand-in";
    }

    /** Requests a location; no fix comes (0 = request taken). */
    public int c() {
        return 0;
    }

    /** Stops the client. */
    public void d() {
        stop();
    }
}
