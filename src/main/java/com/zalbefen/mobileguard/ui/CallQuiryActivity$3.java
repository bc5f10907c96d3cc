/*
 * Handles the response to a request sent by requestVerificationCode. It stores the server-issued
 * code in the activity, so the submit click can compare it with what the user typed.
 */
package com.zalbefen.mobileguard.ui;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.module.login.VerificationCodeEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class CallQuiryActivity$3 implements NetworkAsyncTask.NetworkCallback {
    final CallQuiryActivity activity;

    CallQuiryActivity$3(CallQuiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object json) {
        // An absent, empty or literal "null" response sends message 2, which re-enables the code
        // button so the user can retry.
        if (json == null || "".equals(json.toString()) || "null".equalsIgnoreCase(json.toString())) {
            activity.handler.sendEmptyMessage(2);
            return;
        }
        try {
            VerificationCodeEntity entity = JsonParser.parseVerificationCode(json);
            LogUtil.e("Moss", "VerificationCodeEntity--" + entity.toString());
            if (entity != null) {
                // Only result 1 counts as success. Its msg field is the code itself, which is
                // checked on submit and again in $4. Any other result leaves the stored code
                // unchanged.
                int result = Integer.parseInt(entity.getResult());
                LogUtil.e("Moss", "result--" + result);
                switch (result) {
                    case 1:
                        activity.verificationCode = entity.getMsg();
                        LogUtil.e("Moss", "yancode received");
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
