/*
 * Stores the traffic library's per-network usage state, with one cached instance per network type
 * string. The data is split between TrafficConfigManager values, TrafficDal history rows and
 * TrafficDao tables. The library reads the last counter snapshot and today's figures from here and
 * writes them back after measuring. Mobile data also updates the notification and the daily report
 * rows, while other types only keep the wifi day and month totals. getInstance sets the static
 * context, subscriber id and storage handles, so it must run before any instance method.
 */
package com.zalbefen.mobileguard.module.traffic;

import android.content.Context;

import com.zalbefen.mobileguard.NotificationUtils;
import com.zalbefen.mobileguard.database.TrafficDal;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.db.traffic.entity.NetworkEntity;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;
import com.tencent.tmsecure.module.network.INetworkInfoDao;
import com.tencent.tmsecure.module.network.NetDataEntity;
import com.tencent.tmsecure.module.network.NetworkInfoEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/*************************************************************************************************************************
 * 
 * 流量统计核心的代码，两种模式汇一处，作为传参封装到此处
 *   
 * 
 ***********************************************************************************************************************
 *                                                                             								    
 *                                                                                  */


public final class NetworkInfoDao implements INetworkInfoDao {
    /**
     * Keyed by the exact networkType string, so "mobile" and "Mobile" would get separate instances
     * even though the methods compare ignoring case.
     */
    private static HashMap<String, INetworkInfoDao> daoCache = new HashMap<String, INetworkInfoDao>();
    /**
     * Replaced on every getInstance call, so all instances use the most recently passed context.
     */
    private static Context context;
    private static TrafficDal trafficDal = null;
    private static TrafficConfigManager configManager;
    /**
     * IMSI
     */
    private static String subscriberId = null;
    /**
     * The mobile day usage last read or reset here, kept statically and pushed to the
     * notification.
     */
    public static long todayUsed = 0;
    /**
     * The time of the previous setTodayNetworkInfoEntity call, used for its 2-second spacing.
     */
    private long lastSetTime = 0;
    private ArrayList<NetworkInfoEntity> entities = new ArrayList<NetworkInfoEntity>();
    /**
     * A single object that is reused: getTodayNetworkInfoEntity refills it and getAll appends it,
     * so callers share one mutable instance.
     */
    private NetworkInfoEntity todayEntity = new NetworkInfoEntity();
    private String networkType = null;
    /**
     * Reused by every getLastNetDataEntity call, so a caller holding it sees its fields change on
     * the next call.
     */
    private NetDataEntity lastNetData;

    private NetworkInfoDao(String networkType) {
        /**
         * 根据参数枚举类型为网络做赋值判定
         */
        this.networkType = networkType;
        lastNetData = new NetDataEntity();

    }

    /**
     * The subscriber id and TrafficDal are fetched once for the process, while the config manager
     * is fetched again on each call.
     */
    public static synchronized INetworkInfoDao getInstance(Context cxt, String networkType) {
        context = cxt;
        if (subscriberId == null) {
            subscriberId = SystemManager.getInstance(context).getSubscriberId();
        }
        if (trafficDal == null) {
            trafficDal = TrafficDal.getInstance(context);
        }

        configManager = TrafficConfigManager.getInstance();

        INetworkInfoDao dao = null;
        if (!daoCache.containsKey(networkType)) {
            dao = new NetworkInfoDao(networkType);
            daoCache.put(networkType, dao);
        } else {
            dao = daoCache.get(networkType);
        }
        return dao;
    }

    /**
     * Setting day 1 and then rolling the day field back by one wraps to the month's last day
     * without changing the month. For February of a non-leap year, this returns 28.
     */
    public int getDaysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DATE);
    }

    @Override
    public void clearAll() {
        trafficDal.clearTrafficInfo();
    }

    @Override
    public ArrayList<NetworkInfoEntity> getAll() {
        // The history rows from TrafficDal come first, and today's in-memory entity is appended
        // last.
        entities = trafficDal.queryTrafficInfo(networkType);
        entities.add(todayEntity);
        return entities;
    }

    @Override
    public int getClosingDayForMonth() {
        return configManager.getGprsClosingDate();
    }

    /**
     * 统计获取上一次的网络连接情况
     */
    @Override
    public NetDataEntity getLastNetDataEntity() {
        // For mobile the snapshot comes from the Gprs keys, and for any other type from the Wifi
        // keys; setLastNetDataEntity writes the same keys.
        if (networkType.equalsIgnoreCase("mobile")) {
            lastNetData.mReceiver = configManager.getGprsReceiver();
            lastNetData.mReceiverPks = configManager.getGprsReceiverPks();
            lastNetData.mTranslate = configManager.getGprsTranslate();
            lastNetData.mTranslatePks = configManager.getGprsTranslatePks();
        } else {
            lastNetData.mReceiver = configManager.getWifiReceiver();
            lastNetData.mReceiverPks = configManager.getWifiReceiverPks();
            lastNetData.mTranslate = configManager.getWifiTranslate();
            lastNetData.mTranslatePks = configManager.getWifiTranslatePks();
            LogUtil.debug("callback1", "获取上一次网络情况_WIfi ：");
            LogUtil.debug("callback1", "mConfig.getGprsReceiver() ：" + configManager.getWifiReceiver());
            LogUtil.debug("callback1", "mConfig.getGprsTranslate() ：" + configManager.getWifiTranslate());
        }
        return lastNetData;
    }

    @Override
    public NetworkInfoEntity getSystemTimeChange(Date date) {
        // Returns null for any date.
        return null;
    }

    @Override
    public NetworkInfoEntity getTodayNetworkInfoEntity() {
        if (networkType.equalsIgnoreCase("mobile")) {
            // Remaining is plan minus used: 1000 total with 300 used gives 700, and the value goes
            // negative once usage passes the plan.
            todayEntity.mTotalForMonth = getTotalForMonth();
            todayEntity.mUsedForDay = configManager.getTempGprsUsedForDay();
            todayEntity.mUsedForMonth = getUsedForMonth();
            todayEntity.mRetialForMonth = todayEntity.mTotalForMonth - todayEntity.mUsedForMonth;
            todayUsed = configManager.getTempGprsUsedForDay();

            if (context != null)
                NotificationUtils.updateNotification(context, todayUsed);

            LogUtil.debug("traffic", "getUsedForMonth() ：" + getUsedForMonth());
        } else {
            // For wifi, only day and month use are refreshed; total and remaining keep whatever
            // they held before.
            todayEntity.mUsedForDay = configManager.getTempWifiUsedForDay();
            todayEntity.mUsedForMonth = configManager.getTempWifiUsedForMonth();
        }
        // Both types read the single temp date, which only the mobile branch of
        // setTodayNetworkInfoEntity writes.
        todayEntity.mStartDate = new Date(configManager.getTempDate());
        return todayEntity;
    }

    @Override
    public long getTotalForMonth() {
        return configManager.getTotalGprs();
    }

    @Override
    public long getUsedForMonth() {
        return configManager.getStrGprsUsedForMonthData();
    }

    /**
     * 按日期写入一条当天的流量监控记录
     */
    @Override
    public void insert(NetworkInfoEntity entity) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(entity.mStartDate);
        // dayIndex turns the entity's start date into the day number that keys the rows in both
        // tables.
        int days = SecurityService.dayIndex(gc);
        LogUtil.debug("traffic", "插入一条流量监控日志");
        if (networkType.equalsIgnoreCase("mobile")) {
            // Type 1 marks mobile rows in TrafficDal, while wifi rows use type 0.
            trafficDal.insertTrafficInfo(days, entity.mUsedForDay, 1, subscriberId, null);
            // 报表按天序号读取每日流量
            NetworkEntity dayEntity = new NetworkEntity();
            dayEntity.setDate(days);
            dayEntity.setDaterq(days);
            dayEntity.setValue(entity.mUsedForDay);
            dayEntity.setType(1);
            TrafficDao.getInstance(context).saveEntity(dayEntity);
        } else {
            trafficDal.insertTrafficInfo(days, entity.mUsedForDay, 0, subscriberId, null);
        }
    }

    @Override
    public void resetToDayNetworkInfoEntity() {
        LogUtil.debug("traffic", "清空当天流量监控情况");
        // Both the mobile and wifi day counters and the stored date are cleared, whichever
        // instance is called.
        configManager.setTempGprsUsedForDay(0);
        configManager.setTempWifiUsedForDay(0);
        configManager.removeTempDate();
        // The TrafficDao usage is reset too, so the report tables and the notification also show
        // zero for the new day.
        TrafficDao.getInstance(context).resetGprsUsage();
        todayUsed = 0;

        if (context != null)
            NotificationUtils.updateNotification(context, todayUsed);
    }

    @Override
    public void setClosingDayForMonth(int date) {
        configManager.setGprsClosingDate(date);
    }

    /**
     * 上一次查询结果，并且进行赋值操作！
     */
    @Override
    public void setLastNetDataEntity(NetDataEntity entity) {
        if (networkType.equalsIgnoreCase("mobile")) {
            configManager.setGprsReceiver(entity.mReceiver);
            configManager.setGprsReceiverPks(entity.mReceiverPks);
            configManager.setGprsTranslate(entity.mTranslate);
            configManager.setGprsTranslatePks(entity.mTranslatePks);

        } else {
            configManager.setWifiReceiver(entity.mReceiver);
            configManager.setWifiReceiverPks(entity.mReceiverPks);
            configManager.setWifiTranslate(entity.mTranslate);
            configManager.setWifiTranslatePks(entity.mTranslatePks);
        }

    }

    @Override
    public void setTodayNetworkInfoEntity(NetworkInfoEntity entity) {
        LogUtil.error("traffic", "arg0 ：" + entity.mUsedForDay);
        // lastSetTime is updated even when the save is skipped, so a save happens only when the
        // gap since the previous call exceeds 2000 ms. For example, calls at 0 s, 1.5 s, 3 s and
        // 5.5 s save at 0 s (when lastSetTime starts at 0) and at 5.5 s.
        if (System.currentTimeMillis() - lastSetTime > 2000) {     //距上次调用超过2秒才保存
            if (networkType.equalsIgnoreCase("mobile")) {
                configManager.setTempGprsUsedForDay(entity.mUsedForDay);
                configManager.setStrGprsUsedForMonthData(entity.mUsedForMonth);
                // Only the mobile branch records the start date that getTodayNetworkInfoEntity
                // reads back.
                configManager.setTempDate(entity.mStartDate.getTime());
                // 当日与当月已用流量，供主界面、报表与通知栏读取
                TrafficDao.getInstance(context).setGprsUsedDay(entity.mUsedForDay, 0);
                TrafficDao.getInstance(context).setTotalForMonthUsed(entity.mUsedForMonth);
                LogUtil.debug("traffic", "设置GPRS当天已用流量：" + entity.mUsedForDay);
            } else {
                configManager.setTempWifiUsedForDay(entity.mUsedForDay);
                configManager.setTempWifiUsedForMonth(entity.mUsedForMonth);
                LogUtil.debug("traffic", "设置当天WIFI已用流量 ：" + entity.mUsedForDay);
            }
        }
        lastSetTime = System.currentTimeMillis();
    }

    @Override
    public void setTotalForMonth(long total) {
        // The plan total is always stored under the Gprs key, whatever network type this instance
        // has.
        configManager.setTotalGprs(total);
    }

    @Override
    public void setUsedForMonth(long used) {
        // The monthly used figure also goes to the Gprs key, the same value the mobile branch of
        // setTodayNetworkInfoEntity writes.
        configManager.setStrGprsUsedForMonthData(used);
    }

}
