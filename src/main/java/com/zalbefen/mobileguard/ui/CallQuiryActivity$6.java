/*
 * Handles the reply to the number lookup that getUserLoginNumber starts, and forwards the result
 * to the handler: message 3 fills the phone fields, and message 7 clears the input for manual
 * entry.
 */
package com.zalbefen.mobileguard.ui;

import android.os.Message;
import android.widget.Toast;

import com.zalbefen.mobileguard.communicate.PhoneNetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.PhoneNetworkAsyncTask.PhoneNetworkCallback;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CallQuiryActivity$6 implements PhoneNetworkAsyncTask.PhoneNetworkCallback {
    final CallQuiryActivity activity;

    CallQuiryActivity$6(CallQuiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneResult(Object json) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (json != null) {
            LogUtil.e("Moss", "222" + json.toString());
            try {
                // Reads the phone field as a string. A missing field throws JSONException, which
                // is only printed, so neither message is sent.
                String phoneNum = new JSONObject(json.toString()).getString("phone");
                if (phoneNum.equals("null")) {
                    activity.handler.sendEmptyMessage(7);
                    return;
                }
                LogUtil.e("Moss", "phoneNum---" + phoneNum);
                Message regist = new Message();
                regist.obj = phoneNum;
                regist.what = 3;
                activity.handler.sendMessage(regist);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null reply means no number came back, so the user is asked to type it.
            Toast.makeText(activity, "请输入您的手机号码", Toast.LENGTH_SHORT).show();
            LogUtil.e("Moss", "json.toString()111");
        }
    }
}
