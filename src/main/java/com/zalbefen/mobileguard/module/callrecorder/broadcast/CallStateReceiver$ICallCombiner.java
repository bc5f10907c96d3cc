package com.zalbefen.mobileguard.module.callrecorder.broadcast;

/**
 * 回调接口.
 */
public interface CallStateReceiver$ICallCombiner {

    /**
     * number may be empty when no broadcast carried one.
     */
    public void onCallStarted(String number, int state);

    public void onCallStopped(String number, int state);

}
