package com.zalbefen.mobileguard.module.callrecorder.broadcast;

import android.telephony.TelephonyManager;

/**
 * 依据电话状态，来确定是否录音
 */

public class CallState {

    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static boolean lastResult = false;

    /**
     * Returns the previous result unchanged when the state repeats. RINGING gives true. OFFHOOK
     * gives true only straight after RINGING. IDLE gives true after RINGING and otherwise keeps
     * the last result. Synchronized because the state is static.
     */
    public static synchronized boolean shouldRecord(int state) {

        if (state == lastState) {
            return lastResult;

        } else {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                lastResult = true;

            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                lastResult = (lastState == TelephonyManager.CALL_STATE_RINGING);

            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    //Do nothing to set lastResult

                } else {
                    lastResult = true;
                }

            } else {
                lastResult = false;
            }

            lastState = state;
            return lastResult;
        }
    }
}
