package com.zalbefen.mobileguard.module.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.callrecorder.CallRecordSetting;

/**
 * The app's settings, kept in the preferences file "SecurityConfig", one group of flags per
 * module (general, virus, harass, anti-theft, cloud report).
 */
public class ConfigManager {

	static SharedPreferences prefs;
	private static ConfigManager instance;
	private static Configuration configuration;
	private static VirusConfiguration virusConfiguration;
	private static PandoraConfiguration pandoraConfiguration;
	private static AntitheftConfiguration antitheftConfiguration;

	/** Each call takes the preferences of the caller's application. */
	private static void initPrefs(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("SecurityConfig", Context.MODE_PRIVATE);
	}

	static boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	static void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public static ConfigManager getInstance(Context context) {
		initPrefs(context);
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	public static Configuration getConfiguration(Context context) {
		initPrefs(context);
		if (configuration == null) {
			configuration = new Configuration();
		}
		return configuration;
	}

	public static VirusConfiguration getVirusConfiguration(Context context) {
		initPrefs(context);
		if (virusConfiguration == null) {
			virusConfiguration = new VirusConfiguration();
		}
		return virusConfiguration;
	}

	public static PandoraConfiguration getPandoraConfiguration(Context context) {
		initPrefs(context);
		if (pandoraConfiguration == null) {
			pandoraConfiguration = new PandoraConfiguration();
		}
		return pandoraConfiguration;
	}

	public static AntitheftConfiguration getAntitheftConfiguration(Context context) {
		initPrefs(context);
		if (antitheftConfiguration == null) {
			antitheftConfiguration = new AntitheftConfiguration();
		}
		return antitheftConfiguration;
	}

	/** 流量悬浮窗 */
	public boolean isFloatWindowOn() {
		return getBoolean("float_window_on", false);
	}

	/** 桌面提示 */
	public boolean isHomeTipOn() {
		return getBoolean("home_tip_on", false);
	}

	/** General settings. */
	public static class Configuration {

		Configuration() {}

		/** True on the first call only, then false. */
		public boolean isFirstUsed() {
			boolean first = getBoolean("first_used", true);
			if (first) {
				putBoolean("first_used", false);
			}
			return first;
		}

		public int getLastVersionCode() {
			return prefs.getInt("last_version_code", 0);
		}

		public void setLastVersionCode(int versionCode) {
			prefs.edit().putInt("last_version_code", versionCode).commit();
		}

		/** 同意用户使用协议 */
		public boolean isAgreenTreaty() {
			return getBoolean("agree_treaty", false);
		}

		public void setAgreenTreaty(boolean agreed) {
			putBoolean("agree_treaty", agreed);
		}

		/** Day of year of the last update check. */
		public void setAutoUpdateDate(int dayOfYear) {
			prefs.edit().putInt("auto_update_date", dayOfYear).commit();
		}

		/** Day of year of the last update check by SoftUpdate. */
		public void setUpdateCheckDay(int day) {
			prefs.edit().putInt("update_check_day", day).commit();
		}

		/** An update download is going on. */
		public boolean isDownload() {
			return getBoolean("is_download", false);
		}

		public void setDownload(boolean downloading) {
			putBoolean("is_download", downloading);
		}

		public String getDownloadApkName() {
			return prefs.getString("download_apk_name", "");
		}

		/** 开机自启动 */
		public boolean isConfigAutoBootEnabled() {
			return getBoolean("config_auto_boot", true);
		}

		/** 通知栏常驻 */
		public boolean isConfigNotificationEnabled() {
			return getBoolean("config_notification", true);
		}

		/** 通知栏快捷设置 */
		public boolean isNotificationEnabled() {
			return getBoolean("notification_enabled", true);
		}

		/** 去电归属地显示 */
		public boolean isConfigPhoneLocalEnabled() {
			return getBoolean("config_phone_local", true);
		}

		/** 来电归属地显示 */
		public boolean isAttributionEnabled() {
			return getBoolean("attribution_enabled", true);
		}

		/** 通话录音 */
		public boolean isCallRecorderEnabled() {
			return CallRecordSetting.isRecordEnabled();
		}

		/** The device's own number, for traffic calibration. */
		public String getPhoneNumber() {
			return prefs.getString("phone_number", null);
		}

		public void setPhoneNumber(String number) {
			prefs.edit().putString("phone_number", number).commit();
		}

		public void setSimImsi(String imsi) {
			prefs.edit().putString("sim_imsi", imsi).commit();
		}
	}

	/** Virus scan settings. */
	public static class VirusConfiguration {

		VirusConfiguration() {}

		/** 云查杀 */
		public boolean isVirusAutoCloudScanEnabled() {
			return getBoolean("virus_auto_cloud_scan", true);
		}

		/** 安装监控: scan each app installed. */
		public boolean isVirusMonitorEnabled() {
			return getBoolean("virus_monitor", true);
		}

		public void setVirusMonitorEnabled(boolean enabled) {
			putBoolean("virus_monitor", enabled);
		}

		/** 卸载监控 */
		public boolean isVirusUninstallMonitorEnabled() {
			return getBoolean("virus_uninstall_monitor", true);
		}

		public void setVirusUninstallMonitorEnabled(boolean enabled) {
			putBoolean("virus_uninstall_monitor", enabled);
		}

		/** 定期查杀 */
		public boolean isVirusPeriodicScanEnabled() {
			return getBoolean("virus_periodic_scan", false);
		}

		public void setVirusPeriodicScanEnabled(boolean enabled) {
			putBoolean("virus_periodic_scan", enabled);
		}

		/** 病毒库自动更新 */
		public boolean isVirusDbAutoUpdateEnabled() {
			return getBoolean("virus_db_auto_update", true);
		}

		/** The stored update time before the first update: parseable, so the first start arms the update alarm. */
		static final String NEVER_UPDATED = "1970-01-01 00:00:00";

		/** "yyyy-MM-dd HH:mm:ss" */
		public String getLastDatabaseUpdateTime() {
			return prefs.getString("last_database_update_time", NEVER_UPDATED);
		}

		public void setLastDatabaseUpdateTime(String time) {
			prefs.edit().putString("last_database_update_time", time).commit();
		}

		/** "yyyy-MM-dd HH:mm:ss" */
		public String getLastSaftUpdateTime() {
			return prefs.getString("last_saft_update_time", NEVER_UPDATED);
		}

		public void setLastSaftUpdateTime(String time) {
			prefs.edit().putString("last_saft_update_time", time).commit();
		}
	}

	/** Harass (call and SMS interception) settings. */
	public static class PandoraConfiguration {

		PandoraConfiguration() {}

		/** 骚扰拦截 */
		public boolean isPandoraServiceEnabled() {
			return getBoolean("pandora_service", true);
		}

		public void setPandoraServiceEnabled(boolean enabled) {
			putBoolean("pandora_service", enabled);
		}

		/** 拦截模式: 0..5, an index of R.array.pandora_block_mode. */
		public int getPandoraBlockMode() {
			return prefs.getInt("pandora_block_mode", 0);
		}

		public void setPandoraBlockMode(int mode) {
			prefs.edit().putInt("pandora_block_mode", mode).commit();
		}

		/** 拦截回复音: an index of R.array.pandora_block_backtone. */
		public int getPandoraBlockBackTone() {
			return prefs.getInt("pandora_block_backtone", 0);
		}

		public void setPandoraBlockBackTone(int tone) {
			prefs.edit().putInt("pandora_block_backtone", tone).commit();
		}

		/** 拦截隐藏号码 */
		public boolean isPandoraHideNumber() {
			return getBoolean("pandora_hide_number", false);
		}

		public void setPandoraHideNumber(boolean enabled) {
			putBoolean("pandora_hide_number", enabled);
		}

		/** 响一声来电加入黑名单 */
		public boolean isPandoraShortCall2blackEnabled() {
			return getBoolean("pandora_short_call_2_black", false);
		}

		public void setPandoraShortCall2blackEnabled(boolean enabled) {
			putBoolean("pandora_short_call_2_black", enabled);
		}

		/** 呼叫转移 */
		public boolean isPandoraCallWaitingEnabled() {
			return getBoolean("pandora_call_waiting", false);
		}

		public void setPandoraCallWaitingEnabled(boolean enabled) {
			putBoolean("pandora_call_waiting", enabled);
		}

		/** 未接来电提示 */
		public boolean isPandoraMissIncomingRemarkPrompt() {
			return getBoolean("pandora_miss_incoming_remark", true);
		}

		public void setPandoraMissIncomingRemarkPrompt(boolean enabled) {
			putBoolean("pandora_miss_incoming_remark", enabled);
		}

		/** 拦截通知 */
		public boolean isPandoraNotificationbarEnabled() {
			return getBoolean("pandora_notificationbar", true);
		}

		/** 长通话号码提示加入联系人 */
		public boolean isPandoraLongCall2cantactsEnabled() {
			return getBoolean("pandora_long_call_2_contacts", true);
		}

		/** 伪基站短信检测 */
		public boolean isPseudoBaseCheckEnabled() {
			return getBoolean("pseudo_base_check", true);
		}

	}

	/** Anti-theft settings. */
	public static class AntitheftConfiguration {

		AntitheftConfiguration() {}

		/** 手机防盗 */
		public boolean isOpenAntitheft() {
			return getBoolean("open_antitheft", false);
		}

	}

	/** The cloud scan's weekly and monthly report, as last received. */
	public static class CloudConfiguration {

		/** Reads the application's settings. */
		public CloudConfiguration() {
			initPrefs(SecurityApplication.getAppContext());
		}

		public String getCloudWeekTime() {
			return prefs.getString("cloud_week_time", "");
		}

		public int getCloudWeekCount() {
			return prefs.getInt("cloud_week_count", 0);
		}

		/** Names separated by ";". */
		public String getCloudWeekVirus() {
			return prefs.getString("cloud_week_virus", "");
		}

		public String getCloudMonthTime() {
			return prefs.getString("cloud_month_time", "");
		}

		public int getCloudMonthCount() {
			return prefs.getInt("cloud_month_count", 0);
		}

		/** Names separated by "，". */
		public String getCloudMonthVirus() {
			return prefs.getString("cloud_month_virus", "");
		}

		public String getCloudNews() {
			return prefs.getString("cloud_news", "");
		}

		public boolean isCloudFirst() {
			return getBoolean("cloud_first", true);
		}

		public void setCloudFirst(boolean first) {
			putBoolean("cloud_first", first);
		}
	}
}
