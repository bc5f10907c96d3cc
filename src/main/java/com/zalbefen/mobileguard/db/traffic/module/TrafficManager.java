/*
 * Works out plan figures from the stored settings and counters: the plan amount left this month,
 * and a daily average over the days until the next close day. It uses one shared instance built
 * from the first context.
 */
package com.zalbefen.mobileguard.db.traffic.module;

import android.content.Context;

import com.zalbefen.mobileguard.db.traffic.TrafficSetting;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.util.TimeUtil;

import java.util.Date;

/**
 * 流量类
 */
public class TrafficManager {

	private static TrafficManager instance = null;

	private TrafficDao trafficDao;
	private TrafficSetting trafficSetting;

	public static boolean enabled = false;

	public Context context;

	private TrafficManager(Context context) {
		super();
		this.context = context;
		trafficDao = TrafficDao.getInstance(context);
		trafficSetting = TrafficSetting.getInstance(context);
	}

	public static TrafficManager getInstance(Context context) {
		if (instance == null) {
			instance = new TrafficManager(context);
		}
		return instance;
	}

	/**
	 * 获取日平均值——set为true时，优先获取流量提醒值
	 */
	public long getDailyAverage(boolean set) {
		long average = 0;
		if (set) {
			// A stored day warn value of 0 or more wins; the -1 fallback falls through to the
			// computed average.
			average = this.trafficSetting.getDayWarnValue();
			if (average >= 0) {
				return average;
			}
		}

		Date now = new Date();
		int close_day = getCloseDay();
		int days_in_month = TimeUtil.getDaysInMonth(now, 0);
		// Clamps the close day to this month: close day 31 in a 30-day month becomes 30.
		int close_day_in_month = (close_day > days_in_month ? days_in_month
				: close_day);

		// 计算剩余天数
		int day_of_month = TimeUtil.getDayOfMonth(now.getTime());
		int remaining_days = 0;
		// Both ends count here: close day 15 on the 10th gives 15 - 10 + 1 = 6 days.
		if (day_of_month < close_day_in_month) {
			remaining_days = close_day_in_month - day_of_month + 1;
		} else {
			// From the close day on, the span reaches the next month's close day, clamped to that
			// month's length: on day 20, with close day 15, 30 days this month and 31 next, it is
			// 30 + 15 - 20 = 25.
			int days_in_month_next = TimeUtil.getDaysInMonth(now, 1);
			remaining_days = days_in_month
					+ (close_day > days_in_month_next ? days_in_month_next
							: close_day) - day_of_month;
		}

		if (remaining_days > 0) {
			average = (long) ((float) getRemainingForMonth() / (float) remaining_days);
		} else {
			average = 0L;
		}

		return average;
	}

	public boolean isTrafficEnabled() {
		return this.trafficSetting.isTrafficEnabled();
	}

	public int getCloseDay() {
		return this.trafficSetting.getCloseDayForMonth();
	}

	public long getTotalForMonth() {
		return this.trafficSetting.getTotalForMonth();
	}

	public long getInterval() {
		return this.trafficDao.getInterval();
	}

	public long getTotalForMonthUsed() {
		return this.trafficDao.getTotalForMonthUsed();
	}

	/**
	 * 取套餐流量剩余量
	 */
	public long getRemainingForMonth() {
		long remaining = 0;
		long total = getTotalForMonth();
		long used = getTotalForMonthUsed();
		if (total < 0) {
			// 无套餐
			remaining = 0L;
		} else if (used < 0) {
			// 无统计数据
			remaining = total;
		} else {
			remaining = total - used;
		}
		// A total of 500 with 120 used gives 380; 600 used clamps to 0; a total of -1 gives 0;
		// used -1 gives 500.
		return (remaining >= 0) ? remaining : 0;
	}
}
