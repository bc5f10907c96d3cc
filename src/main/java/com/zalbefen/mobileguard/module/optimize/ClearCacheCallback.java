/*
 * Relays a worker's messages to a cache-clear listener on the handler's thread: what 1 reports the
 * start and what 2 hands the shared parameters to onComplete.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.os.Handler;
import android.os.Message;

class ClearCacheCallback implements Handler.Callback {
    OptimizeParameters parameters;
    IClearCacheListener listener;

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                listener.onStart();
                break;
            case 2:
                listener.onComplete(parameters);
        }
        return false;
    }
}
