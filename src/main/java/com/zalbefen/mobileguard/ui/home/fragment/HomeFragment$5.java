/*
 * Handles the response to the sign-in request that HomeFragment.signIn sends. When
 * parseUserSignStatus reports status 1, it queries the sign record again through HomeFragment$5$1,
 * which then updates the counts. Any other status posts code 3 for the failure toast. Empty
 * responses and JSON errors end silently with no UI change.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import android.content.pm.PackageManager;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class HomeFragment$5 implements NetworkAsyncTask.NetworkCallback {
    final HomeFragment homeFragment;

    HomeFragment$5(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResult(Object responseObj) {
        if (responseObj == null || "".equals(responseObj.toString()) || "null".equalsIgnoreCase(responseObj.toString())) {
            return;
        }
        try {
            // Only status 1 is treated as success; every other value falls through to the failure
            // toast.
            if (JsonParser.parseUserSignStatus(responseObj).status == 1) {
                //签到成功，重新调用查询接口
                LogUtil.error("Dev", "签到成功");
                try {
                    // The phone number comes from the fragment's loginConfig, which onCreate loads
                    // before any click can reach signIn.
                    NetworkUtils.getInstance(homeFragment.getActivity()).queryUserSignRecord(homeFragment.loginConfig.getPhoneNum(), new HomeFragment$5$1(this));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                //签到失败
                LogUtil.error("Dev", "签到失败");
                homeFragment.uiHandler.sendEmptyMessage(3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
};
