package com.zalbefen.mobileguard.module.callrecorder.model;

import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the call through MediaRecorder into an AMR file, which it opens itself and holds until
 * the recording ends.
 */
public class CallMediaRecorder implements IRecorder {

    private MediaRecorder recorder;
    private RandomAccessFile output;
    private ICallback callback;

    @Override
    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean start(String path) {
        recorder = new MediaRecorder();
        try {
            output = new RandomAccessFile(path, "rw");
            recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_CALL);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            end();
            if (callback != null) {
                callback.onFailed(e);
            }
            return false;
        }
    }

    @Override
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            end();
            if (callback != null) {
                callback.onFinished();
            }
        } catch (Exception e) {
            end();
            if (callback != null) {
                callback.onFailed(e);
            }
        }
    }

    private void end() {
        recorder.release();
        recorder = null;
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            output = null;
        }
    }
}
