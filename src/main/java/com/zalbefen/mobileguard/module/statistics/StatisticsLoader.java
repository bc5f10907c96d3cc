/*
 * Applies the global UMeng analytics settings in one pass: normal scenario type, encrypted
 * uploads, and debug mode switched by SecurityApplication.isInitialized. It also turns off crash
 * capture and automatic activity duration tracking, so page timing comes only from explicit
 * startPage and endPage calls.
 */
package com.zalbefen.mobileguard.module.statistics;

import com.zalbefen.mobileguard.SecurityApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.MobclickAgent.EScenarioType;

public class StatisticsLoader {

    public static void configure() {
        // SecurityApplication.appContext must already be set when this runs, because it is passed
        // straight to MobclickAgent.
        MobclickAgent.setScenarioType(SecurityApplication.appContext, EScenarioType.E_UM_NORMAL);
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setDebugMode(SecurityApplication.isInitialized);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.openActivityDurationTrack(false);

    }
}
