/*
 * Handles the answer of the sign-record query started by querySignState. An empty, null or literal
 * "null" response, or one that fails to parse, posts code 5 so the retry button appears. Otherwise
 * the parsed UserSignEntity goes to uiHandler as code 1 (already signed) or code 2 (not signed).
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.util.LogUtil;

class HomeFragment$4 implements NetworkAsyncTask.NetworkCallback {
    final HomeFragment homeFragment;

    HomeFragment$4(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResult(Object responseObj) {
        // toString is checked for "" and case-insensitive "null" because the network layer may
        // hand back either as text rather than a real null.
        if (responseObj == null || "".equals(responseObj.toString()) || "null".equalsIgnoreCase(responseObj.toString())) {
            LogUtil.error("Dev", "json--kong");
            homeFragment.uiHandler.sendEmptyMessage(5);
            return;
        }
        LogUtil.error("Dev", "json-  cahxun--" + responseObj.toString());


        try {
            UserSignEntity signEntity = JsonParser.parseUserSign(responseObj);
            // Only status 1 counts as signed; every other status value, including 0 or an
            // unexpected number, takes the not-signed branch.
            if (signEntity.status == 1) {

                LogUtil.error("Dev", "已签到");
                Message msg = new Message();
                msg.what = 1;
                msg.obj = signEntity;
                // Code 1 reaches the handler about 2000 ms later, whereas code 2 below is
                // delivered without delay.
                homeFragment.uiHandler.sendMessageDelayed(msg, 2000);
            } else {
                LogUtil.error("Dev", "未签到");
                homeFragment.uiHandler.sendMessage(homeFragment.uiHandler.obtainMessage(2, signEntity));
            }
        } catch (Exception e) {
            // parse errors are reported like an empty response
            LogUtil.error("Dev", "json parse error: " + e);
            homeFragment.uiHandler.sendEmptyMessage(5);
        }

    }
};
