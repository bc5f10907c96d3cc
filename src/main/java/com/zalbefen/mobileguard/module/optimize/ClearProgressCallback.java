/*
 * Turns a clearing worker's messages into IClearListener calls on the handler's thread: what 1
 * calls onStart, what 2 passes parameters to onComplete, and other codes are ignored.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.os.Handler;
import android.os.Message;

class ClearProgressCallback implements Handler.Callback {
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
                break;
        }
        return false;
    }
}
