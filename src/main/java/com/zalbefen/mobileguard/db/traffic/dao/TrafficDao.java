/*
 * Stores traffic data in two places. NetworkEntity rows go through the shared SqlDataKeeper, while
 * flags, counters and slash-joined string pairs go into a DataKeeper named "traffic_data". Both
 * stores sit in static fields that are set once, when the single instance is built. Each method
 * that touches the database catches DbException, prints it, and returns null or skips the write,
 * so the exception never reaches callers. TrafficManager reads the interval and the monthly used
 * total from here.
 */
package com.zalbefen.mobileguard.db.traffic.dao;

import android.content.Context;

import com.zalbefen.mobileguard.common.DbException;
import com.zalbefen.mobileguard.common.data.DataKeeper;
import com.zalbefen.mobileguard.common.data.SqlDataKeeper;
import com.zalbefen.mobileguard.common.data.sqlite.Selector;
import com.zalbefen.mobileguard.common.data.sqlite.WhereBuilder;
import com.zalbefen.mobileguard.db.traffic.entity.NetworkEntity;

import java.util.Calendar;
import java.util.List;

/**
 * 流量总体设置相关dao
 */
public class TrafficDao {

	private static TrafficDao instance = null;

	private static SqlDataKeeper sqlDataKeeper = null;

	private static DataKeeper dataKeeper = null;

	private TrafficDao(Context context) {
		super();
		sqlDataKeeper = SqlDataKeeper.getInstance(context);
		dataKeeper = new DataKeeper(context, "traffic_data");
	}

	/**
	 * Only the first call needs a non-null context; later calls return the stored instance without
	 * checking.
	 */
	public static TrafficDao getInstance(Context context) {

		if (instance == null) {
			if (context == null)
				throw new IllegalArgumentException(
						"Argument context can't be null!!!");
			instance = new TrafficDao(context);
		}

		return instance;
	}

	/**
	 * 根据时间获取流量实体
	 * 
	 * @param date
	 *            时间点
	 * @return 流量实体
	 */
	public NetworkEntity getEntityByDate(long date) {
		// Returns the first row whose date column equals the argument, or null when nothing
		// matches or the query throws; when several rows match, the others are ignored.
		Selector selector = Selector.from(NetworkEntity.class).where("date", "=",
				date);
		List<NetworkEntity> entities;
		try {
			entities = sqlDataKeeper.findAll(selector);
			if (entities != null && entities.size() > 0) {
				return entities.get(0);
			} else {
				return null;
			}
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 根据时间获取流量实体
	 * 
	 * @param daterq
	 *            时间点
	 * @return 流量实体
	 */
	public NetworkEntity getEntityByDaterq(long daterq) {
		// The same lookup, on the daterq column instead of date.
		Selector selector = Selector.from(NetworkEntity.class).where("daterq", "=",
				daterq);
		List<NetworkEntity> entities;
		try {
			entities = sqlDataKeeper.findAll(selector);
			if (entities != null && entities.size() > 0) {
				return entities.get(0);
			} else {
				return null;
			}
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 保存实体，先判断是否存在这个date
	 */
	public void saveEntity(NetworkEntity entity) {
		// A failed lookup returns null, so that case inserts a new row instead of updating.
		try {
			// Here the date works as the key. If a row with this date exists, update runs with a
			// date = filter; otherwise save adds a new row.
			if (getEntityByDate(entity.getDate()) != null) {
				WhereBuilder builder = WhereBuilder.of("date", "=",
						entity.getDate());
				sqlDataKeeper.update(entity, builder);
			} else {
				sqlDataKeeper.save(entity);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// ///////////////流量统计间隔///////////////////////
	/**
	 * 刷新时间
	 */
	public void setInterval(int interval) {
		dataKeeper.putInt("traffic_interval", interval);
	}

	/**
	 * 取刷新时间
	 */
	public int getInterval() {
		// The fallback is 60 * 1000 = 60000; TrafficManager.getInterval widens it to long.
		return dataKeeper.getInt("traffic_interval", 60 * 1000);
	}

	// ///////////////套餐提醒线///////////////////////
	/**
	 * 设置是否已到预警线
	 */
	public void setMonthWarnLine(boolean over) {
		dataKeeper.putBoolean("traffic_month_warn_line", over);
	}

	/**
	 * 是否已到预警线
	 */
	public boolean isMonthWarnLine() {
		return dataKeeper.getBoolean("traffic_month_warn_line", false);
	}

	// ///////////////单日流量超出///////////////////////
	/**
	 * 是否单日流量超出
	 */
	public void setDayWarnOver(boolean over) {
		dataKeeper.putBoolean("traffic_day_warn_over", over);
	}

	/**
	 * 是否单日流量超出
	 */
	public boolean isDayWarnOver() {
		return dataKeeper.getBoolean("traffic_day_warn_over", false);
	}

	// ///////////////套餐内超出提醒///////////////////////
	/**
	 * 是否需要套餐已超出提醒
	 */
	public void setMonthWarnOver(boolean over) {
		dataKeeper.putBoolean("traffic_month_warn_over", over);
	}

	/**
	 * 是否需要套餐已超出提醒
	 */
	public boolean isMonthWarnOver() {
		return dataKeeper.getBoolean("traffic_month_warn_over", false);
	}

	// ///////////////套餐流量已使用///////////////////////
	/**
	 * 设定套餐流量已使用
	 */
	public void setTotalForMonthUsed(long used) {
		dataKeeper.putLong("traffic_total_for_month_used", used);
	}

	/**
	 * 取套餐流量已使用
	 */
	public long getTotalForMonthUsed() {
		// The fallback of -1 means no count yet. TrafficManager.getRemainingForMonth treats any
		// negative value as no data and reports the whole plan as remaining.
		return dataKeeper.getLong("traffic_total_for_month_used", -1L);
	}

	// ///////////////初始化///////////////////////
	/**
	 * 设置是否已初始化
	 */
	public void setInitialized(boolean initialized) {
		dataKeeper.putBoolean("traffic_initialized", initialized);
	}

	/**
	 * 是否已初始化
	 */
	public boolean isInitialized() {
		return dataKeeper.getBoolean("traffic_initialized", false);
	}

	/**
	 * 获取开始流量统计的时间日期
	 */
	public long getStartRecordDate() {
		return dataKeeper.getLong("traffic_start_record_date", 0L);
	}

	/**
	 * 设置开始流量统计的时间日期
	 */
	public void setStartRecordDate(long date) {
		dataKeeper.putLong("traffic_start_record_date", date);
	}

	/**
	 * 获取gprs设备的id/字段索引
	 */
	public String getGprsDevice() {
		// The value is "id/type" text with a fallback of "-1/-1"; setGprsDevice(3, 1) stores
		// "3/1", so readers must split on the slash and parse both halves.
		return dataKeeper.getString("traffic_gprs_dev", "-1/-1");
	}

	/**
	 * 设置gprs设备的id/字段索引
	 */
	public void setGprsDevice(long id, long type) {
		dataKeeper.putString("traffic_gprs_dev", id + "/" + type);
	}

	/**
	 * 获取gprs已使用
	 */
	public String getGprsUsedDay() {
		return dataKeeper.getString("traffic_gprs_used_day", "-1/-1");
	}

	/**
	 * 设置gprs已使用
	 */
	public void setGprsUsedDay(long used, long used_day_night) {
		// Two longs joined by "/": setGprsUsedDay(1024, 256) stores "1024/256". The Day2 to Day4
		// variants use the same format under their own keys.
		dataKeeper.putString("traffic_gprs_used_day", used + "/"
				+ used_day_night);
	}

	/**
	 * 设置gprs当日夜间已使用
	 */
	public void setGprsUsedDayNight(long used, long used_night) {
		// The same "used/used" format, written to its own key, traffic_gprs_used_day_night.
		dataKeeper.putString("traffic_gprs_used_day_night", used + "/"
				+ used_night);
	}

	/**
	 * 获取gprs已使用2
	 */
	public String getGprsUsedDay2() {
		return dataKeeper.getString("traffic_gprs_used_day_2", "-1/-1");
	}

	/**
	 * 设置gprs已使用2
	 */
	public void setGprsUsedDay2(long used, long used_day_night) {
		dataKeeper.putString("traffic_gprs_used_day_2", used + "/"
				+ used_day_night);
	}

	/**
	 * 获取gprs已使用3
	 */
	public String getGprsUsedDay3() {
		return dataKeeper.getString("traffic_gprs_used_day_3", "-1/-1");
	}

	/**
	 * 设置gprs已使用3
	 */
	public void setGprsUsedDay3(long used, long used_day_night) {
		dataKeeper.putString("traffic_gprs_used_day_3", used + "/"
				+ used_day_night);
	}

	/**
	 * 获取gprs已使用4
	 */
	public String getGprsUsedDay4() {
		return dataKeeper.getString("traffic_gprs_used_day_4", "-1/-1");
	}

	/**
	 * 设置gprs已使用4
	 */
	public void setGprsUsedDay4(long used, long used_day_night) {
		dataKeeper.putString("traffic_gprs_used_day_4", used + "/"
				+ used_day_night);
	}

	/**
	 * 将各项gprs已使用重置为0
	 */
	public void resetGprsUsage() {
		// Writes "0/0" to the four used-day keys; the device key and the day-night key keep their
		// values.
		setGprsUsedDay(0, 0);
		setGprsUsedDay2(0, 0);
		setGprsUsedDay3(0, 0);
		setGprsUsedDay4(0, 0);
	}

	// //////////////////////////////公共方法///////////////////////////////

	/**
	 * 删除比 date 大的记录
	 */
	public void deleteEntitiesAfter(long date) {
		// The comparison is strictly greater-than, so the row with exactly this date is kept and
		// only later ones are removed; a DbException is printed and the method returns normally.
		WhereBuilder builder = WhereBuilder.of("date", ">", date);
		try {
			sqlDataKeeper.delete(NetworkEntity.class, builder);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当月的天数
	 */
	public int getDaysInMonth() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Rolling day 1 back by one wraps to the last day of the same month without changing the
		// month or year: in a 30-day month, 1 rolls to 30, and in a leap-year February, to 29.
		calendar.roll(Calendar.DAY_OF_MONTH, -1);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

}
