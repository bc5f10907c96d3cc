package com.zalbefen.mobileguard.module.callrecorder.model;

/**
 * A call recorder: start writes the recording to the given file, stop ends it and reports
 * through the callback.
 */
public interface IRecorder {

    void setCallback(ICallback callback);

    boolean start(String path);

    void stop();

    interface ICallback {
        void onFinished();

        void onFailed(Throwable e);
    }
}
