/*
 * Handles the balance-query response requested by getSelectPhoneInfo and turns it into a handler
 * message: 4 with the parsed entity on success, 6 on failure. The activity's handler then updates
 * the views on its own thread.
 */
package com.zalbefen.mobileguard.ui;

import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.entry.BalanceSelectEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class CallQuiryActivity$5 implements NetworkAsyncTask.NetworkCallback {
    final CallQuiryActivity activity;

    CallQuiryActivity$5(CallQuiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object json) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // An absent, empty or literal "null" response counts as a failure and sends message 6.
        if (json == null || "".equals(json.toString()) || "null".equalsIgnoreCase(json.toString())) {
            LogUtil.e("Moss", "json---null---");
            activity.handler.sendEmptyMessage(6);
            return;
        }
        try {
            BalanceSelectEntity entity = JsonParser.parseBalanceSelect(json);
            LogUtil.e("Moss", "CallQuery--" + entity.toString());
            if (entity != null) {
                LogUtil.e("Moss", "CallQuery-11111111111111-");
                // Status "0" is the only success, and the entity travels as msg.obj for case 4 to
                // read. Any other status sends 6.
                if ("0".equals(entity.getStatus())) {
                    LogUtil.e("Moss", "CallQuery-222222-" + entity.getStatus());
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = entity;
                    activity.handler.sendMessage(msg);
                    return;
                }
                LogUtil.e("Moss", "CallQuery-1222222211-");
                activity.handler.sendEmptyMessage(6);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error also sends 6, so the loading layout is still hidden and the failure
            // toast is shown.
            activity.handler.sendEmptyMessage(6);
        }
    }
}
