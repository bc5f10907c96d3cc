/*
 * Stores traffic statistics and flags in a private SharedPreferences file named NetWorkValues,
 * reached through a singleton that is created on first use. Each setter writes one key and commits
 * synchronously; each getter reads one key with a default. Daily Wi-Fi and GPRS totals are kept
 * beside monthly totals, and getWifiTotal and getGprsTotal add the two. Daily received and sent
 * counters default to -1 when absent, while totals and the adjust date default to 0.
 */
package mobile.security.network;

import android.content.Context;
import android.content.SharedPreferences;

public class NetWorkPreferences {

	/**
	 * Static, so every access goes through the single SharedPreferences object opened on first
	 * construction.
	 */
	private static SharedPreferences preferences;
	private static NetWorkPreferences instance;


	private NetWorkPreferences(Context context) {
		// Opens the file only once; a Context passed later has no effect.
		if(preferences == null) {
			preferences = context.getSharedPreferences("NetWorkValues", Context.MODE_PRIVATE);
		}
	}

	public static NetWorkPreferences getInstance(Context context) {
		if(instance == null) {
			instance = new NetWorkPreferences(context);
		}
		return instance;
	}

	/**
	 * 添加一个个字段,标识流量紧凑是否已经初始化了
	 * @param flag
	 */
	public void setInitialized(Boolean flag) {
		// A null flag throws NullPointerException when it is unboxed for putBoolean.
		preferences.edit().putBoolean("network_initialized", flag).commit();
	}

    public void setGprsClean(boolean isGprsCleaned) {
    	preferences.edit().putBoolean("network_gprs_clean", isGprsCleaned).commit();
    }

	/**
	 * 返回这个标识符号
	 */
	public boolean isInitialized() {
		return preferences.getBoolean("network_initialized", false);
	}
	
	/**
	 * 获得流量校准的时间
	 */
	public long getAdjustDate() {
		return preferences.getLong("network_adjust_date", 0);
	}
	
	/**
	 * 保存流量校准的时间
	 * @param date
	 */
	public void setAdjustDate(long date) {
		preferences.edit().putLong("network_adjust_date", date).commit();
	}
	/**
	 * 添加WIFI使用流量字节
	 * @param trafficTotal
	 */
	//流量的使用
	public void setWifiUsedDay(long trafficTotal) {
		// The daily key written here is the one getWifiTotal adds to the monthly value.
		preferences.edit().putLong("network_wifi_used_day", trafficTotal).commit();
	}

	public long getWifiUsedDayRx() {
		// Returns -1 when the key has never been written, which can be told apart from a stored 0.
		return preferences.getLong("network_wifi_used_day_rx", -1);
	}

	public void setWifiUsedDayRx(long rx) {
		preferences.edit().putLong("network_wifi_used_day_rx", rx).commit();
	}

	public long getWifiUsedDayTx() {
		return preferences.getLong("network_wifi_used_day_tx", -1);
	}

	public void setWifiUsedDayTx(long tx) {
		 preferences.edit().putLong("network_wifi_used_day_tx", tx).commit();
	}

	public long getGprsUsedDayRx() {
		return preferences.getLong("network_gprs_used_day_rx", -1);
	}

	/**
	 * The daily key written here is the one getGprsTotal adds to the monthly value.
	 */
	public void setGprsUsedDay(long trafficTotal) {
		preferences.edit().putLong("network_gprs_used_day", trafficTotal).commit();
	}

	public long getGprsUsedDayTx() {
		return preferences.getLong("network_gprs_used_day_tx", -1);
	}

	public void setGprsUsedDayRx(long rx) {
		preferences.edit().putLong("network_gprs_used_day_rx", rx).commit();
	}

	public long getWifiTotal() {
		// Adds month and day, for example 3000 + 200 = 3200; if neither key is stored, the result
		// is 0.
		long month = preferences.getLong("network_wifi_month", 0);
		long day = preferences.getLong("network_wifi_used_day", 0);
		return month+day;
	}

	public void setGprsUsedDayTx(long tx) {
		 preferences.edit().putLong("network_gprs_used_day_tx", tx).commit();
	}

	public long getGprsTotal() {
		long month = preferences.getLong("network_gprs_month", 0);
		// Uses the same sum as getWifiTotal, over the GPRS month and day keys.
		long day = preferences.getLong("network_gprs_used_day", 0);
		return month + day;
	}

	//流量的使用
	public void setWifiMonth(long trafficTotal) {
		preferences.edit().putLong("network_wifi_month", trafficTotal).commit();
	}

	//流量的使用
	public void setGprsMonth(long trafficTotal) {
		preferences.edit().putLong("network_gprs_month", trafficTotal).commit();
	}

}
