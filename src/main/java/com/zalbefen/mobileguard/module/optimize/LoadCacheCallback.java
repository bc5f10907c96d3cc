/*
 * Relays cache-scan progress to a listener: what 1 reports the start, and what 2 passes the shared
 * OptimizeImpl's cacheAppList and parameters to onLoaded, as they stand when the message is
 * handled.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.os.Handler;
import android.os.Message;

class LoadCacheCallback implements Handler.Callback {
    OptimizeImpl impl;

    ILoadCacheAppListener listener;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                listener.onStart();
                break;
            case 2:
                listener.onLoaded(impl.cacheAppList, impl.parameters);
        }
        return false;
    }
}
