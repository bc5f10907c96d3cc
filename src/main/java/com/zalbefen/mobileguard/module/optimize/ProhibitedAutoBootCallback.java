package com.zalbefen.mobileguard.module.optimize;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Relays an auto-boot disabling run to its listener. On what 1 it reports the start. On what 2 it
 * overwrites count with the current size of entries before onComplete gets the parameters.
 */
class ProhibitedAutoBootCallback implements Handler.Callback {
    ArrayList entries;
    IProhibitedAutoBootListener listener;

    OptimizeParameters parameters;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                listener.onStart();
                break;
            case 2:
                parameters.count = entries.size();
                listener.onComplete(parameters);
        }
        return false;
    }
}
