/*
 * Lists the analytics events the app can log, each bound to a fixed event id string that is sent
 * as the UMeng event name. Calling report or record on a constant sends that id through the shared
 * tool from StatisticsFactory with the application context, so callers pass nothing in.
 */
package com.zalbefen.mobileguard.module.statistics;

import com.zalbefen.mobileguard.SecurityApplication;

public enum StatisticsType {

    // 主要页面
    AppManager("app_manager"),          // 软件管理
    MobileOptimize("mobile_optimize"),  // 手机加速

    // 手机防骚扰页面
    ReportSms("report_sms"),            // 标记短信
    ReportCall("report_call"),          // 标记电话
    HarassSetting("harass_setting"),    // 黑名单

    Antivirus("antivirus"),             // 手机杀毒
    CallEvidence("call_record"),        // 通话取证

    HarassIntercept("harass_intercept"), // 电话防骚扰

    NetTraffic("net_prevent_steal_traffic"),            // 网络防盗流量
    NetSpeed("net_speed"),               // 网络测速

    QuiryPhoneMoney("check_money"),      // 话费查询
    Login("login_in"),                   // 登录
    SignIn("sign_in"),                   // 签到
    PointMall("points_mall"),            // 积分商城
    SafeTest("safe_test"),               // 安全评估

    OneKeyCallPolice("call_police"),     // 一键报警
    SmartHome("smart_home"),             // 家庭卫士
    FeedBack("feedback"),                // 用户反馈

    SendFeedBack("send_feedback"),                 // 用户反馈主动提交按钮
    Soft_update("soft_update"),          // 软件升级
    AboutMe("about"),                    // 关于我们

    TrafficReport("traffic_report"),     // 流量统计
    TrafficSelect("traffic_select"),     // 运营商选择

    MainSetting("main_setting");         // 设置

    /**
     * This event id is what recordEvent receives as eventName; the enum constant's own name is
     * never sent.
     */
    private String value;

    StatisticsType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Goes through StatisticsFactory.getTool() on each call, so whichever tool the factory holds
     * receives the event.
     */
    public void report() {
        StatisticsFactory.getTool()
                .recordEvent(SecurityApplication.appContext, getValue());
    }

    /**
     * Has the same effect as report; both names end in a single recordEvent call.
     */
    public void record() {
        report();
    }
}
