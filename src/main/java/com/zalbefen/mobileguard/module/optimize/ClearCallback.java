/*
 * Forwards a clearing worker's messages to an IClearListener on the handler's thread: what 1 calls
 * onStart and what 2 passes the parameters to onComplete.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.os.Handler;
import android.os.Message;

class ClearCallback implements Handler.Callback {
    IClearListener listener;
    OptimizeParameters parameters;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                listener.onStart();
                break;
            case 2:
                listener.onComplete(parameters);
        }
        return false;
    }
}
