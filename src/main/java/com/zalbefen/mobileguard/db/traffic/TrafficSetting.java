/*
 * Reads traffic monitoring settings from a DataKeeper named "traffic" through one shared instance.
 * Each getter passes its own key with a fallback value, and the class has no setters.
 */
package com.zalbefen.mobileguard.db.traffic;

import android.content.Context;

import com.zalbefen.mobileguard.common.data.DataKeeper;

public class TrafficSetting {

	private static TrafficSetting instance = null;

	private static DataKeeper dataKeeper = null;

	private TrafficSetting(Context context) {
		super();
		dataKeeper = new DataKeeper(context, "traffic");
	}

	/**
	 * Null is rejected only while the instance is first built; afterwards the context argument is
	 * ignored.
	 */
	public static TrafficSetting getInstance(Context context) {

		if (instance == null) {
			if (context == null)
				throw new IllegalArgumentException(
						"Argument context can't be null!!!");
			instance = new TrafficSetting(context);
		}

		return instance;
	}

	/**
	 * 流量监控开关
	 */
	public boolean isTrafficEnabled() {
		return dataKeeper.getBoolean("traffic_status", true);
	}

	/**
	 * 月流量结账日
	 */
	public int getCloseDayForMonth() {
		// The fallback of 1 puts the close day on the first of the month; TrafficManager clamps
		// larger values to the month's length.
		return dataKeeper.getInt("traffic_close_day_for_month", 1);
	}

	/**
	 * 套餐内流量，无套餐时为-1
	 */
	public long getTotalForMonth() {
		return dataKeeper.getLong("traffic_total_for_month", -1L);
	}

	/**
	 * 单日流量提醒值，-1为无效值
	 */
	public long getDayWarnValue() {
		return dataKeeper.getLong("traffic_day_warn_value", -1L);
	}

	/**
	 * 月流量超出提醒功能开关
	 */
	public boolean isMonthWarnEnabled() {
		return dataKeeper.getBoolean("traffic_month_warn_status", true);
	}

	/**
	 * 单日超出流量提醒功能开关
	 */
	public boolean isDayWarnEnabled() {
		return dataKeeper.getBoolean("traffic_day_warn_status", true);
	}

	/**
	 * 套餐比例提醒值
	 */
	public int getMonthWarnPercent() {
		// An int percent, with a fallback of 20.
		return dataKeeper.getInt("traffic_month_warn_percent", 20);
	}

	/**
	 * 夜间功能开关
	 */
	public boolean isNightEnabled() {
		return dataKeeper.getBoolean("traffic_night_status", true);
	}

	/**
	 * 夜间结束时间
	 */
	public String getNightMorning() {
		// Times are "HH:mm" strings. With the fallbacks, the night window runs from 21:00 to 06:00
		// the next morning and so crosses midnight.
		return dataKeeper.getString("traffic_night_morning", "06:00");
	}

	/**
	 * 夜间开始时间
	 */
	public String getNightEvening() {
		return dataKeeper.getString("traffic_night_evening", "21:00");
	}

}
