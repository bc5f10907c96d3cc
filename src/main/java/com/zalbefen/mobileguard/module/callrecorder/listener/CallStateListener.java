package com.zalbefen.mobileguard.module.callrecorder.listener;

import android.content.Context;

import com.zalbefen.mobileguard.common.event.Event;
import com.zalbefen.mobileguard.common.event.EventManager;
import com.zalbefen.mobileguard.module.callrecorder.broadcast.CallStateReceiver$ICallCombiner;

/**
 * Turns the call states worked out by CallStateReceiver into events for CallEventHandler: a call
 * to record goes out as "ydsjws.event.NEW_INCOMING_CALL", any other state (outgoing calls, and
 * the end of a call that was not recorded) as "ydsjws.event.NEW_OUTGOING_CALL".
 */
public class CallStateListener implements CallStateReceiver$ICallCombiner {

    private static CallStateListener instance;

    private CallStateListener() {
    }

    public static synchronized CallStateListener getInstance(Context context) {
        if (instance == null) {
            instance = new CallStateListener();
        }
        return instance;
    }

    @Override
    public void onCallStarted(String number, int state) {
        EventManager.getInstance().postEvent(new Event("ydsjws.event.NEW_INCOMING_CALL", number, state));
    }

    @Override
    public void onCallStopped(String number, int state) {
        EventManager.getInstance().postEvent(new Event("ydsjws.event.NEW_OUTGOING_CALL", number, state));
    }
}
