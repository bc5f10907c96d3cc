/*
 * Forwards a loader's start (what 1) and finish (what 2) to an ILoadListener on the handler's
 * thread, handing over the list and parameters held in its fields.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class LoadListenerCallback implements Handler.Callback {
    ILoadListener listener;

    ArrayList list;

    OptimizeParameters parameters;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                listener.onStart();
                break;
            case 2:
                listener.onLoaded(list, parameters);
        }
        return false;
    }
}
