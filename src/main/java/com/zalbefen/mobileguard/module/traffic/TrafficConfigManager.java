package com.zalbefen.mobileguard.module.traffic;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbefen.mobileguard.SecurityApplication;

/**
 * 流量偏好设置管理类
 *
 */
public final class TrafficConfigManager {
    /**
     * One instance for the process; prefs and editor are static, so every caller shares the same
     * preference file and the same editor.
     */
    private static TrafficConfigManager instance = null;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private TrafficConfigManager() {
    }

    /**
     * 获得TrafficConfigManager的单例
     *
     * @return TrafficConfigManager的单例
     */
    public static TrafficConfigManager getInstance() {
        if (instance == null) {
            instance = new TrafficConfigManager();
        }
        // prefs and editor are filled on the first getInstance() call and reused afterwards, so
        // all setters write through one shared editor.
        if (prefs == null) {
            // File name "DevNetworkData" with mode 0 (private); changing the name would start from
            // empty values and lose what is already stored.
            prefs = SecurityApplication.getAppContext().getSharedPreferences("DevNetworkData", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = prefs.edit();
        }
        return instance;
    }

    /**
     * 设置月初日期(月初)
     *
     * @param gprsClosingDate GPRS结算日期
     */
    public void setGprsClosingDate(int gprsClosingDate) {
        // commit() writes to disk synchronously, so every setter that calls it blocks the calling
        // thread until the write finishes.
        editor.putInt("gprs_closing_date", gprsClosingDate).commit();
    }

    /**
     * 设置流量套餐总量
     *
     * @param totalGprs 流量套餐总量
     */
    public void setTotalGprs(long totalGprs) {
        editor.putLong("total_gprs", totalGprs).commit();
    }

    /**
     * 设置校正的总流量值(不立即提交)
     *
     * @param correctionTotal 校正的总流量值
     */
    public void setCorrectionTotal(String correctionTotal) {
        // Not committed: the value stays pending in the shared editor and is saved only when a
        // later setter calls commit().
        editor.putString("correction_total", correctionTotal);

    }

    /**
     * 设置流量服务开关
     *
     * @param trafficServiceStatus 流量服务开关(true为开,false为关)
     */
    public void setTrafficServiceStatus(boolean trafficServiceStatus) {
        editor.putBoolean("traffic_service_status", trafficServiceStatus).commit();
    }

    /**
     * 设置GPRS接受的数据量
     *
     * @param GprsReceiver GPRS接受的数据量
     */
    public void setGprsReceiver(long GprsReceiver) {
        editor.putLong("gprs_receiver", GprsReceiver).commit();
    }

    /**
     * 设置流量的报警的开关(true为开，false为关)
     *
     * @param trafficAlarmStatus 流量的报警的开关(true为开，false为关)
     */
    public void setTrafficAlarmStatus(boolean trafficAlarmStatus) { // 流量报警状态
        editor.putBoolean("traffic_alarm_status", trafficAlarmStatus).commit();
    }

    /**
     * 获得流量的开关(true为开，false为关)
     *
     * @return 流量的开关(true为开，false为关)
     */
    public boolean getTrafficServiceStatus() {
        // Defaults to true, so the traffic service counts as on until it is explicitly switched
        // off.
        return prefs.getBoolean("traffic_service_status", true);
    }

    /**
     * 设置GPRS的包数(单位 Packets)
     *
     * @param gprsReceiverPks GPRS的包数(单位 Packets)
     */
    public void setGprsReceiverPks(long gprsReceiverPks) {
        editor.putLong("gprs_receiver_pks", gprsReceiverPks).commit();
    }

    /**
     * 是否开启流量转换的功能
     *
     * @param iscast 是否开启
     */
    public void setDayCast(boolean iscast) {// 是否开启流量转换的功能
        editor.putBoolean("day_cast", iscast).commit();
    }

    /**
     * 是否开启流量报警的功能
     *
     * @return ture 是  false 否
     */
    public boolean getTrafficAlarmStatus() {// 是否开启流量报警的功能
        // Defaults to true, so alarms are on until explicitly disabled.
        return prefs.getBoolean("traffic_alarm_status", true);
    }

    /**
     * 获得设置流量套餐总量
     *
     * @return 流量套餐总量 默认返回 -1
     */
    public long getTotalGprs() {
        // -1 marks "no package total set yet"; callers must check for it before using the value as
        // a byte amount.
        return prefs.getLong("total_gprs", -1);
    }

    /**
     * 设置gprs上网发送的数据量
     *
     * @param gprsTranslate gprs上网发送的数据量
     */
    public void setGprsTranslate(long gprsTranslate) {
        editor.putLong("gprs_translate", gprsTranslate).commit();
    }

    /**
     * 是否接收到短信
     *
     * @param receivemessages  true 收到短信 false 未收到
     */
    public void setReceiveSms(boolean receivemessages) {// 是否接收到短信
        editor.putBoolean("ReceiveSms", receivemessages).commit();
    }

    /**
     * 获得月初日期
     *
     * @return 月初时间 默认是 1号
     */
    public int getGprsClosingDate() {// 月初时间
        // Defaults to day 1 of the month when no closing date was saved.
        return prefs.getInt("gprs_closing_date", 1);
    }

    /**
     * 设置gprs上网发送数据的包数
     *
     * @param gprsTranslatePks gprs上网发送数据的包数
     */
    public void setGprsTranslatePks(long gprsTranslatePks) {
        editor.putLong("gprs_translate_pks", gprsTranslatePks).commit();
    }

    /**
     * 获得流量警告值
     *
     * @return 流量警告值默认 10
     */
    public int getTrafficWarnValue() {
        // Defaults to 10 when no warning value was saved.
        return prefs.getInt("traffic_warn_value", 10);
    }

    /**
     * 设置wifi接受的数据量
     * @param wifiReciver wifi接受的数据量
     */
    public void setWifiReceiver(long wifiReciver) {
        editor.putLong("wifi_receiver", wifiReciver).commit();
    }

    /**
     * 获得gprs接受的数据量
     *
     * @return gprs接受的数据量
     */
    public long getGprsReceiver() {
        return prefs.getLong("gprs_receiver", 0);
    }

    /**
     * 设置Wifi接受数据的包数
     *
     * @param wifiReceiverPks Wifi接受数据的包数
     */
    public void setWifiReceiverPks(long wifiReceiverPks) {
        editor.putLong("wifi_receiver_pks", wifiReceiverPks).commit();

    }

    /**
     * 获取gprs上网接受数据的包数
     *
     * @return gprs上网接受数据的包数
     */
    public long getGprsReceiverPks() {
        return prefs.getLong("gprs_receiver_pks", 0);
    }

    /**
     * 设置Wifi发送数据的数量
     *
     * @param wifiTranslate 发送数据的数量
     */
    public void setWifiTranslate(long wifiTranslate) {
        editor.putLong("wifi_translate", wifiTranslate).commit();
    }

    /**
     * 获得gprs上网发送的数据量
     *
     * @return gprs上网发送的数据量
     */
    public long getGprsTranslate() {
        return prefs.getLong("gprs_translate", 0);
    }

    /**
     * 设置wifi上网发送数据包的个数
     *
     * @param wifiTranslatePks 上网发送数据包的个数
     */
    public void setWifiTranslatePks(long wifiTranslatePks) {
        editor.putLong("wifi_translate_pks", wifiTranslatePks).commit();
    }

    /**
     * 获得gprs上网发送数据的包数
     * @return gprs上网发送数据的包数
     */
    public long getGprsTranslatePks() {
        return prefs.getLong("gprs_translate_pks", 0);
    }

    /**
     * 暂存流量转换的值
     *
     * @param temGprsUsedForDay 流量转换的值
     */
    public void setTempGprsUsedForDay(long temGprsUsedForDay) {
        editor.putLong("temp_gprs_used_for_day", temGprsUsedForDay).commit();
    }

    /**
     * 获得wifi接受的数据量
     * @return wifi接受的数据量
     */
    public long getWifiReceiver() {
        return prefs.getLong("wifi_receiver", 0);
    }

    /**
     * 设置月已用GPRS流量值
     *
     * @param strGprsUserForMonth 月已用GPRS流量值
     */
    public synchronized void setStrGprsUsedForMonthData(long strGprsUserForMonth) {
        // Only this pair of month-data methods is synchronized on the instance; the other
        // accessors are not serialized.
        editor.putLong("str_gprs_used_for_month_data", strGprsUserForMonth).commit();
    }

    /**
     * 获得wifi接受的包数
     *
     * @return wifi接受的包数
     */
    public long getWifiReceiverPks() {
        return prefs.getLong("wifi_receiver_pks", 0);
    }

    /**
     * 设置保存数据时的时间
     *
     * @param tempDate 保存数据时的时间
     */
    public void setTempDate(long tempDate) {
        editor.putLong("temp_date", tempDate).commit();

    }

    /**
     * 获得wifi发送数据的数量
     *
     * @return wifi发送数据的数量
     */
    public long getWifiTranslate() {
        return prefs.getLong("wifi_translate", 0);
    }

    /**
     * 保存Wifi使用流量值
     *
     * @param tempWifiUsedForDay wifi使用流量值
     */
    public void setTempWifiUsedForDay(long tempWifiUsedForDay) {
        editor.putLong("temp_wifi_used_for_day", tempWifiUsedForDay).commit();
    }

    /**
     * 获得Wifi上网发送数据的包数
     *
     * @return Wifi上网发送数据的包数
     */
    public long getWifiTranslatePks() {
        return prefs.getLong("wifi_translate_pks", 0);
    }

    /**
     * 保存WIFI已经使用的流量
     *
     * @param tempWifiUsedForMonth WIFI已经使用的流量
     */
    public void setTempWifiUsedForMonth(long tempWifiUsedForMonth) {
        editor.putLong("temp_wifi_used_for_month", tempWifiUsedForMonth).commit();
    }

    /**
     * 获得暂存的流量转换的值
     *
     * @return 暂存的流量转换的值
     */
    public long getTempGprsUsedForDay() {
        return prefs.getLong("temp_gprs_used_for_day", 0);
    }

    /**
     * 设置使用流量的时间
     *
     * @param tempMonthTime 设置使用流量的时间
     */
    public void setTempMonthTime(long tempMonthTime) {
        // Key spelling differs in style from the other keys but must stay exactly "TempMonthTime"
        // to match getTempMonthTime().
        editor.putLong("TempMonthTime", tempMonthTime).commit();
    }

    /**
     * 获取月已用GPRS流量值
     *
     * @return 月已用GPRS流量值
     */
    public synchronized long getStrGprsUsedForMonthData() {
        return prefs.getLong("str_gprs_used_for_month_data", 0);
    }

    /**
     * 设置跳出月流量统计的值(不立即提交)
     *
     * @param trafficOutMonth 跳出月流量统计的值
     */
    public void setTrafficOutMonth(long trafficOutMonth) {
        // Not committed, like setCorrectionTotal(); it is persisted by the next committing setter.
        editor.putLong("traffic_out_month", trafficOutMonth);
    }

    /**
     * 获取存储的流量转换后的时间
     *
     * @return 存储的流量转换后的时间 默认返回 当前系统的时间
     */
    public long getTempDate() {// 存储的时间
        // With no stored value this returns the current time, so two calls without a saved date
        // can return different values.
        return prefs.getLong("temp_date", System.currentTimeMillis());
    }

    /**
     * 删除存储的流量转换后的时间
     *
     */
    public void removeTempDate() {
        // After removal, getTempDate() falls back to System.currentTimeMillis().
        editor.remove("temp_date").commit();
    }

    /**
     * 保存的WIFI已使用的流量值
     *
     * @return 保存的WIFI已使用的流量值
     */
    public long getTempWifiUsedForDay() {
        return prefs.getLong("temp_wifi_used_for_day", 0);
    }

    /**
     * 保存的WIFI上网已使用的流量值
     *
     * @return 保存的WIFI上网已使用的流量值
     */
    public long getTempWifiUsedForMonth() {
        return prefs.getLong("temp_wifi_used_for_month", 0);
    }

    /**
     * 获取校正的总流量值
     *
     * @return String 校正的总流量值 默认返回 ""
     */
    public String getCorrectionTotal() {
        // Returns an empty string when no correction was saved.
        return prefs.getString("correction_total", "");
    }

    /**
     * 获取流量转换功能是否开启
     *
     * @return 默认为 true
     */
    public boolean getDayCast() {
        // Defaults to true, so day conversion counts as enabled until switched off.
        return prefs.getBoolean("day_cast", true);
    }

    /**
     * 获取使用流量的时间
     *
     * @return 保存的时间
     */
    public long getTempMonthTime() {
        return prefs.getLong("TempMonthTime", 0);

    }

    /**
     * 是否接收到短信
     *
     * @return true 是 false 否
     */
    public boolean getReceiveSms() {// 是否接收到短信
        // Defaults to false until an SMS receipt is recorded.
        return prefs.getBoolean("ReceiveSms", false);
    }

    /**
     * 获得跳出月流量统计的值
     *
     * @return 跳出月流量统计的值
     */
    public long getTrafficOutMonth() {
        return prefs.getLong("traffic_out_month", 0);

    }
}
