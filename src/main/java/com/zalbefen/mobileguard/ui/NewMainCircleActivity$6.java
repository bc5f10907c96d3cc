package com.zalbefen.mobileguard.ui;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.util.LogUtil;

/**
 * Sign-in answers (from $7 and $8), handled on the main thread: what=1 the sign-in state.
 */
class NewMainCircleActivity$6 extends Handler {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$6(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            UserSignEntity entity = (UserSignEntity) msg.obj;
            LogUtil.error("devthree", "sign state " + entity);
        }
    }
}
