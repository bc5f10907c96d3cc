package com.zalbefen.mobileguard.ui;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;

import org.json.JSONException;

/**
 * Answer of the sign-in query: the parsed state goes to uiHandler.
 */
class NewMainCircleActivity$7 implements NetworkAsyncTask.NetworkCallback {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$7(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (result == null || "".equals(result.toString())) {
            return;
        }
        try {
            activity.uiHandler.obtainMessage(1, JsonParser.parseUserSign(result)).sendToTarget();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
