/*
 * Handles taps on the ad banner that the adapter reports. Index 1 or 2 opens
 * SelectInfoDetailActivity with a web address under the extra key "mywebviewurl", so one screen
 * hosts the page for either banner.
 */
package com.zalbefen.mobileguard.ui;

import android.content.Intent;
import android.view.View;

import com.zalbefen.mobileguard.adapter.home.AdAdapter.AdImageChangedListener;

/**
 * 广告栏点击监听器
 */
class NewMainCircleActivity$2 implements AdImageChangedListener {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$2(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdImageChanged(int index, View view) {
        // 根据广告位置跳转相应页面
        switch (index) {
            case 1: {
                // 微点推广
                Intent wei = new Intent(activity, SelectInfoDetailActivity.class);
                wei.putExtra("mywebviewurl", "http://promo.example:10453/MobileSecurityManager/AndOrIosWxqa/index");
                activity.startActivity(wei);
                break;
            }
            case 2: {
                // 跳转流量购买页面
                Intent intent = new Intent(activity, SelectInfoDetailActivity.class);
                // Both cases use the same extra key and differ only in the address, so a new web
                // banner needs only another case like this one.
                intent.putExtra(
                        "mywebviewurl",
                        "http://flow.example/actProviderFlowBuyController.do?action=entrance&appid=YOUR_APP_ID&sign=YOUR_SIGN");
                activity.startActivity(intent);
                break;
            }
            // Any other index, including 0, is ignored, so a banner at such an index opens nothing
            // until it gets its own case.
            default:
                break;
        }
    }
}
