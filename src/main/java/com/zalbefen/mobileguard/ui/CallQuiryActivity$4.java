/*
 * Handles the server's reply to the bind request that bindPhoneNumber makes. If the reply is
 * accepted and the typed code still matches the stored one, it records the number as registered in
 * the login config and on the activity, then starts the balance query.
 */
package com.zalbefen.mobileguard.ui;

import android.widget.Toast;

import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;

import org.json.JSONException;

class CallQuiryActivity$4 implements NetworkAsyncTask.NetworkCallback {
    final CallQuiryActivity activity;
    final String phoneNumber;

    CallQuiryActivity$4(CallQuiryActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResult(Object json) {
        // The dialog shown by bindPhoneNumber is closed first, whatever the reply.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (json != null && !"".equals(json.toString()) && !"null".equalsIgnoreCase(json.toString())) {
            try {
                RegistUserEntity entity = JsonParser.parseRegistResponse(json);
                if (entity != null) {
                    // Maps the flag to a case: true gives 0 and goes on, while false gives 1 and
                    // falls to default, doing nothing.
                    switch (entity.isFlag() == false ? 1 : 0) {
                        case 0:
                            String enteredCode =	activity.codeInput.getText().toString().trim();
     								// The code is re-read from the input, so an edit made while
     								// the request was in flight is caught here.
     								if (activity.verificationCode.equals(enteredCode)) {
     									activity.loginConfig = ConfigManager.getLoginConfig(activity);
     									activity.loginConfig.setPhoneNum(phoneNumber);
     									activity.loginConfig.setRegistered(true);
     									activity.phoneNumber = phoneNumber;
     									Toast.makeText(activity, "您已是注册用户", Toast.LENGTH_SHORT).show();
     								
     									activity.getSelectPhoneInfo();
     								}

									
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
}
