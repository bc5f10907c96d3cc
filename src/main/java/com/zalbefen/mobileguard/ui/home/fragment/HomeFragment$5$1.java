/*
 * Handles the sign-record query that HomeFragment$5 starts after a successful sign-in, so the
 * counts refresh right away. It follows HomeFragment$4's status split, but it sends code 1 without
 * a delay. An empty response sends nothing, and a parse failure sends code 3 (toast) instead of
 * code 5.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.util.LogUtil;

class HomeFragment$5$1 implements NetworkAsyncTask.NetworkCallback {

    /**
     * The enclosing sign-in callback, used only to reach its homeFragment and that fragment's
     * uiHandler.
     */
    final HomeFragment$5 outerFragmentStep;

    HomeFragment$5$1(final HomeFragment$5 callback) {
        this.outerFragmentStep = callback;
    }

    @Override
    public void onResult(Object responseObj) {
        if (responseObj == null || "".equals(responseObj.toString()) || "null".equalsIgnoreCase(responseObj.toString())) {
            // No message is posted here, so the sign card and buttons keep whatever state they had
            // before the sign-in.
            return;
        }
        try {
            UserSignEntity signEntity = JsonParser.parseUserSign(responseObj);

            if (signEntity.status == 1) {

                LogUtil.error("Dev", "已签到");
                Message msg = new Message();
                msg.what = 1;
                msg.obj = signEntity;

                // Sent without the 2000 ms delay that HomeFragment$4 applies to the same code.
                outerFragmentStep.homeFragment.uiHandler.sendMessage(msg);
            } else {
                LogUtil.error("Dev", "未签到");
                outerFragmentStep.homeFragment.uiHandler.sendMessage(outerFragmentStep.homeFragment.uiHandler.obtainMessage(2, signEntity));
            }
        } catch (Exception e) {
            // parse errors are logged and shown like a failed sign-in
            LogUtil.error("Dev", "签到状态解析失败: " + e);
            outerFragmentStep.homeFragment.uiHandler.sendEmptyMessage(3);
        }

    }
}
