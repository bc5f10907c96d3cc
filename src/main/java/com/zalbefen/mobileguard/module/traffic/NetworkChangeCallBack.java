/*
 * Receives network-change callbacks from the traffic library for one network type and feeds them
 * into SecurityService. On closing day it zeroes the stored mobile counters and the day and month
 * totals; on a new day it hands off to the service. On each usage change it posts work to the
 * given Handler. For mobile only, that work forwards the entity, records when monthly usage first
 * went over the plan, and may show the exit dialog once usage reaches 90% of the plan. The dialog
 * is limited by a stored flag and timestamp.
 */
package com.zalbefen.mobileguard.module.traffic;

import android.os.Handler;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.util.HttpUtil;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.module.network.INetworkChangeCallBack;
import com.tencent.tmsecure.module.network.NetworkInfoEntity;

/*************************************************************************************************************************
 * 采取回调的方式实现检测变化
 ******************************************************************************
 *                                                                                                                                  */


public final class NetworkChangeCallBack implements INetworkChangeCallBack {
    /**
     * 系统声明
     */
    private Handler handler;
    private TrafficConfigManager config;    //配置文件的读取
    /**
     * 自定义声明
     */
    long lastCheckTime;         //最后校验时间
    /**
     * Compared with "mobile" ignoring case; any other value makes the posted work do nothing.
     */
    String networkType;             //网络链接类型
    SecurityService service;
    TrafficConfigManager configManager;

    public NetworkChangeCallBack(String type, SecurityService service, Handler handler) {
        this.networkType = type;
        this.service = service;
        this.handler = handler;
        this.configManager = TrafficConfigManager.getInstance();
        this.config = TrafficConfigManager.getInstance();
    }

    @Override
    public void onClosingDateReached() {
        // Clears the saved mobile counter snapshot, the day and month usage, and the over-plan
        // timestamp together, so all of them start from zero for the new billing period.
        configManager.setGprsReceiver(0);
        configManager.setGprsReceiverPks(0);
        configManager.setGprsTranslate(0);
        configManager.setGprsTranslatePks(0);
        configManager.setTempGprsUsedForDay(0);
        configManager.setStrGprsUsedForMonthData(0);
        configManager.setTrafficOutMonth(0);
    }

    @Override
    public void onDayChanged() {
        service.onDateChanged();
    }

    @Override
    public void onNormalChanged(final NetworkInfoEntity entity) {
        // Runs on the Handler's thread. The class-level lock below serialises these runs across
        // all instances.
        handler.post(new Runnable() {
            //Handle操作
            private long lastAlert;

            @Override
            public void run() {
                synchronized (NetworkChangeCallBack.class) {
                    if (networkType.equalsIgnoreCase("mobile")) {

                        //单日流量校验
                        boolean dayCast = false;
                        long nowTime = System.currentTimeMillis();
                        dayCast = configManager.getDayCast();
                        lastCheckTime = configManager.getTempMonthTime();

                        // 24 * 3600 * 1000 is 86,400,000 ms. Once a day has passed since the last
                        // stored alert time, the alert is allowed even if the stored flag is off.
                        if ((nowTime - lastCheckTime) > 24 * 3600 * 1000) {
                            dayCast = true;
                        }

                        // The service is notified before the plan checks, so it receives every
                        // mobile change even when no alert follows.
                        service.onNetworkChanged(entity, true);
                        LogUtil.debug("traffic", "流量发生变化 当天已用流量为:" + entity.mUsedForDay);

                        long outMonth = configManager.getTrafficOutMonth();

                        // With a plan set, the first time monthly usage exceeds it the current
                        // time is stored; outMonth < 1 keeps later readings from moving that time.
                        // With no plan, any stored time is cleared.
                        if (configManager.getTotalGprs() > 0) {
                            if (entity.mUsedForMonth > configManager.getTotalGprs()
                                    && outMonth < 1) {
                                configManager.setTrafficOutMonth(System.currentTimeMillis());
                            }
                        } else {
                            if (outMonth > 1) {
                                configManager.setTrafficOutMonth(0);
                            }
                        }

                        //提示用户流量工具将关闭
                        if (HttpUtil.isMobileConnected(SecurityApplication.getAppContext())) {
                            //已用流量达到总量的 90% 时提示
                            if (configManager.getTrafficAlarmStatus() &&
                                    ((float) configManager.getStrGprsUsedForMonthData() / configManager.getTotalGprs() >= 0.9)
                                    && dayCast && configManager.getTotalGprs() > 0) {
                                // Reached when alarms are on, used/plan is at least 0.9, the day
                                // flag allows it and a plan exists. For example, 900 of 1000 gives
                                // 0.9 and triggers the dialog. For a zero plan, the float division
                                // yields Infinity or NaN rather than throwing, and the later plan
                                // check stops it.
                                service.showExitDialog();

                                lastAlert = System.currentTimeMillis();

                                // Storing the alert time and clearing the flag holds back the next
                                // dialog until 24 hours pass or the flag is set again elsewhere.
                                configManager.setTempMonthTime(lastAlert);
                                configManager.setDayCast(false);
                            }
                        }
                    }
                }
            }
        });
    }

}
