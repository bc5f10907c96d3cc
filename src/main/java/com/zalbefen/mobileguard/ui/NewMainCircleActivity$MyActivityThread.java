package com.zalbefen.mobileguard.ui;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.entry.ActivitySelectEntity;

import org.json.JSONException;

/**
 * Asks the server for the running activity (UUID 152); its text is kept in the login settings and
 * shown through the handler (what=1).
 */
class NewMainCircleActivity$MyActivityThread implements Runnable {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$MyActivityThread(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            NetworkUtils.getInstance(activity).queryActivityContent(new NetworkAsyncTask.NetworkCallback() {
                @Override
                public void onResult(Object result) {
                    if (result == null || "".equals(result.toString())) {
                        return;
                    }
                    try {
                        ActivitySelectEntity entity = JsonParser.parseActivitySelect(result);
                        if (entity.isStatus()) {
                            com.zalbefen.mobileguard.communicate.ConfigManager.getLoginConfig(activity)
                                    .setActivityContent(entity.getMsg());
                            activity.sendHandlerMessage(1, entity.getMsg());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
