package mguard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The engine's settings, in the preferences file "mguard_config": the blocking engine's and the
 * traffic monitor's.
 */
public class Configuration {

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences("mguard_config", Context.MODE_PRIVATE);
	}

	public static EngineConfiguration getEngineConfiguration(Context context) {
		return new EngineConfiguration(prefs(context));
	}

	public static NetWorkConfiguration getNetWorkConfiguration(Context context) {
		return new NetWorkConfiguration(prefs(context));
	}

	/**
	 * Call and SMS blocking. Times are "H:mm" ("0:00" to "0:00" is the whole day); days are a
	 * mask with bit 0 Monday to bit 6 Sunday.
	 */
	public static class EngineConfiguration {
		private final SharedPreferences prefs;

		EngineConfiguration(SharedPreferences prefs) {
			this.prefs = prefs;
		}

		/** SMS filtering on. */
		public boolean isEnabled() {
			return prefs.getBoolean("engine_enabled", true);
		}

		/** Call and SMS blocking on. */
		public boolean isBlockEnabled() {
			return prefs.getBoolean("block_enabled", true);
		}

		public boolean isSmsBlockEnabled() {
			// Off until set: the app's SMS filter is module.pandora's (GuardService); this engine's
			// receiver (mobile.security.pandora.SmsReceiver) acts only once its own switch is on.
			return prefs.getBoolean("sms_block_enabled", false);
		}

		public boolean isUrlScanDisabled() {
			return prefs.getBoolean("url_scan_disabled", false);
		}

		/** 响一声来电拦截 */
		public boolean isOneRingBlockEnabled() {
			return prefs.getBoolean("one_ring_block", false);
		}

		/** 响一声来电加入黑名单 */
		public boolean isOneRingToBlackEnabled() {
			return prefs.getBoolean("one_ring_to_black", false);
		}

		/** 陌生来电延迟响铃 */
		public boolean isRingDelayEnabled() {
			return prefs.getBoolean("ring_delay", false);
		}

		/** Call blocking mode, a number as text: 0/1 black list, 2, 3 all, 4 none, 5, 6. */
		public String getFilterMode() {
			return prefs.getString("filter_mode", "1");
		}

		public String getBlockStartTime() {
			return prefs.getString("block_start_time", "0:00");
		}

		public String getBlockEndTime() {
			return prefs.getString("block_end_time", "0:00");
		}

		public int getBlockDays() {
			return prefs.getInt("block_days", 127);
		}

		/** SMS blocking mode, a number as text, 0 to 6. */
		public String getBlockMode() {
			return prefs.getString("block_mode", "0");
		}

		public String getStartTime() {
			return prefs.getString("sms_start_time", "0:00");
		}

		public String getEndTime() {
			return prefs.getString("sms_end_time", "0:00");
		}

		public int getWeekdayMask() {
			return prefs.getInt("sms_weekday_mask", 127);
		}
	}

	/** The traffic monitor: closing day of month, month's allowance in bytes, poll seconds. */
	public static class NetWorkConfiguration {
		private final SharedPreferences prefs;

		NetWorkConfiguration(SharedPreferences prefs) {
			this.prefs = prefs;
		}

		public int getClosingDay() {
			return prefs.getInt("closing_day", 1);
		}

		public long getTotalForMonth() {
			return prefs.getLong("total_for_month", 0L);
		}

		public int getInterval() {
			return prefs.getInt("interval", 30);
		}
	}
}
