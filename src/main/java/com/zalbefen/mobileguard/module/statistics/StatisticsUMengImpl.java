/*
 * Implements the analytics interface over UMeng's MobclickAgent, pairing session tracking with
 * named page tracking.
 */
package com.zalbefen.mobileguard.module.statistics;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatisticsUMengImpl implements StatisticsFactory.IStatisticalTool {

    @Override
    public void startPage(Activity activity, String pagename) {
        // Session resume comes before the named page start. endPage mirrors this order with pause
        // before page end, and should get the same pagename so the two calls match.
        MobclickAgent.onResume(activity);
        MobclickAgent.onPageStart(pagename);
    }

    @Override
    public void recordEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }

    @Override
    public void endPage(Activity activity, String pagename) {
        MobclickAgent.onPause(activity);
        MobclickAgent.onPageEnd(pagename);
    }
}
