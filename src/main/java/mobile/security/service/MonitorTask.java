/*
 * Periodic job that tracks daily mobile-data and Wi-Fi byte totals for NetWorkMonitorService. It
 * reads the device-wide TrafficStats counters and keeps its working state in the service's
 * package-private fields and in NetWorkPreferences. Each run turns the change in raw counters
 * since the previous run into an addition to the stored daily totals, then persists them. It also
 * resets daily and, on closingDay, monthly figures, and reports a NetworkInfoEntity through the
 * static callBack. It then reschedules itself on the service's handler, so the lastDev* baselines
 * and firstRun must carry over from one run to the next.
 */
package mobile.security.service;

import android.net.TrafficStats;

import java.util.Date;

import mobile.security.network.NetworkInfoEntity;
import mobile.security.utils.HttpUtil;
import mobile.security.utils.Log;

class MonitorTask implements Runnable {
	final NetWorkMonitorService service;

	MonitorTask(NetWorkMonitorService service) {
		this.service = service;
	}

	@Override
	public void run() {
		Log.debug("NetWorkMonitorService", "runnable start "
				+ NetWorkMonitorService.callBack);

		// currentDay and lastDay are days of the month parsed from the service's "dd" format, so 5
		// March gives 5.
		this.service.date = new Date(System.currentTimeMillis());
		this.service.currentDay = Integer.parseInt(this.service.dateFormat
				.format(service.date));
		this.service.lastDay = Integer.parseInt(this.service.dateFormat
				.format(this.service.preferences.getAdjustDate()));
		// The stored date is overwritten only after lastDay has been read from it, so lastDay
		// holds the previous run's day.
		this.service.preferences.setAdjustDate(this.service.date.getTime());

		// 负责数据初始化，初始化后不再重复初始化；
		if (!this.service.preferences.isInitialized()) {
			// 设置日流量为0
			this.service.preferences.setGprsUsedDay(0L);
			this.service.preferences.setGprsUsedDayRx(0L);
			this.service.preferences.setGprsUsedDayTx(0L);
			this.service.preferences.setWifiUsedDay(0L);
			this.service.preferences.setWifiUsedDayRx(0L);
			this.service.preferences.setWifiUsedDayTx(0L);
			// 获取当前的数据参数
			this.service.lastDevWifiRx = TrafficStats.getTotalRxBytes()
					- TrafficStats.getMobileRxBytes();
			this.service.lastDevWifiTx = TrafficStats.getTotalTxBytes()
					- TrafficStats.getMobileTxBytes();
			// The mobile baselines come straight from TrafficStats, while the Wi-Fi ones above are
			// total bytes minus mobile bytes.
			this.service.lastDevGprsRx = TrafficStats.getMobileRxBytes();
			this.service.lastDevGprsTx = TrafficStats.getMobileTxBytes();
			// Initialization happens once, and this run skips the accounting, callbacks and date
			// resets below; it only reschedules.
			this.service.preferences.setInitialized(true);
		}

		else {
			// 上一次的已使用数据
			this.service.lastGprsRx = this.service.preferences
					.getGprsUsedDayRx();
			this.service.lastGprsTx = this.service.preferences
					.getGprsUsedDayTx();
			this.service.lastWifiRx = this.service.preferences
					.getWifiUsedDayRx();
			this.service.lastWifiTx = this.service.preferences
					.getWifiUsedDayTx();
			// lastGprs* and lastWifi* now hold the persisted daily totals, and each branch below
			// adds the raw-counter delta to them.
			if (HttpUtil.isMobileConnected(service.getApplicationContext())) {
				this.service.gprsTx = TrafficStats.getMobileTxBytes();
				this.service.gprsRx = TrafficStats.getMobileRxBytes();
				if (this.service.firstRun) { // 第一次运行
					// This is the first run of this service instance: the current counters become
					// the baseline and the stored totals are reported unchanged, so traffic from
					// before this instance started is not added.
					this.service.lastDevGprsTx = this.service.gprsTx;
					this.service.lastDevGprsRx = this.service.gprsRx;
					this.service.gprsTx = this.service.lastGprsTx;
					this.service.gprsRx = this.service.lastGprsRx;
				} else {
					if (this.service.gprsTx != 0) { // 不是清零数据
						Log.debug("2", "gprsRx =" + this.service.gprsRx
								+ " lastdevgprsRx=" + this.service.lastDevGprsRx
								+ " lastgprsRx=" + this.service.lastGprsRx);
						long devRx = this.service.gprsRx;
						long devTx = this.service.gprsTx;

						Log.debug("2", "devRx =" + devRx);
						// The delta is added to the stored total. For example, counter 15000,
						// previous counter 10000 and stored 2000 give 15000 − 10000 + 2000 = 7000.
						this.service.gprsRx = this.service.gprsRx
								- this.service.lastDevGprsRx
								+ this.service.lastGprsRx;
						this.service.gprsTx = this.service.gprsTx
								- this.service.lastDevGprsTx
								+ this.service.lastGprsTx;

						// The raw counters, saved in devRx and devTx before being overwritten,
						// become the next run's baseline.
						this.service.lastDevGprsRx = devRx;
						this.service.lastDevGprsTx = devTx;
						Log.debug("2", "lastdevgprsRx ="
								+ this.service.lastDevGprsRx + "gprsRx="
								+ this.service.gprsRx);
					} else {
						// 当gprs数据为0 的时候，视为计数已清零
						this.service.preferences.setGprsClean(true);
						// Only Tx is tested here, so Tx becomes the stored total and the current
						// Rx reading is added in full. The baselines drop to 0, so the next delta
						// counts from zero.
						this.service.gprsTx = this.service.gprsTx
								+ this.service.lastGprsTx;
						this.service.gprsRx = this.service.gprsRx
								+ this.service.lastGprsRx;
						this.service.lastDevGprsRx = 0L;
						this.service.lastDevGprsTx = 0L;
					}
				}
				// The new daily totals are persisted, and the combined day figure is Rx plus Tx.
				this.service.preferences.setGprsUsedDayRx(this.service.gprsRx);
				this.service.preferences.setGprsUsedDayTx(this.service.gprsTx);
				this.service.preferences.setGprsUsedDay(this.service.gprsRx
						+ this.service.gprsTx);
			} else {
				// 数据未连接的时候，已发生数据使用情况不变
				this.service.gprsTx = this.service.preferences
						.getGprsUsedDayTx();
				this.service.gprsRx = this.service.preferences
						.getGprsUsedDayRx();
			}
			// This mirrors the mobile path, with Wi-Fi bytes taken as total minus mobile bytes;
			// unlike the mobile path, no clean flag is set.
			if (HttpUtil.isWifiConnected(service.getApplicationContext())) {
				this.service.wifiTx = TrafficStats.getTotalTxBytes()
						- TrafficStats.getMobileTxBytes();
				this.service.wifiRx = TrafficStats.getTotalRxBytes()
						- TrafficStats.getMobileRxBytes();
				if (this.service.firstRun) {
					this.service.lastDevWifiTx = this.service.wifiTx;
					this.service.lastDevWifiRx = this.service.wifiRx;
					this.service.wifiTx = this.service.lastWifiTx;
					this.service.wifiRx = this.service.lastWifiRx;
				} else {
					if (this.service.wifiTx != 0) {
						long devRx = this.service.wifiRx;
						long devTx = this.service.wifiTx;
						Log.debug("NetWorkMonitorService",
								"wifiRx=" + this.service.wifiRx
										+ " lastdevwifiRx="
										+ this.service.lastDevWifiRx
										+ " lastwifiRx="
										+ this.service.lastWifiRx);
						// The delta is added to the stored total in the same way as for mobile
						// data: current counter minus baseline plus stored total.
						this.service.wifiRx = this.service.wifiRx
								- this.service.lastDevWifiRx
								+ this.service.lastWifiRx;
						this.service.wifiTx = this.service.wifiTx
								- this.service.lastDevWifiTx
								+ this.service.lastWifiTx;

						// The raw Wi-Fi counters become the next run's baseline.
						this.service.lastDevWifiRx = devRx;
						this.service.lastDevWifiTx = devTx;
					} else {
						this.service.wifiTx = this.service.wifiTx
								+ this.service.lastWifiTx;
						this.service.wifiRx = this.service.wifiRx
								+ this.service.lastWifiRx;
						this.service.lastDevWifiRx = 0L;
						this.service.lastDevWifiTx = 0L;
					}
				}
				this.service.preferences.setWifiUsedDayRx(this.service.wifiRx);
				this.service.preferences.setWifiUsedDayTx(this.service.wifiTx);
				this.service.preferences.setWifiUsedDay(this.service.wifiRx
						+ this.service.wifiTx);
			} else {
				// 数据未连接的时候，已发生数据使用情况不变
				this.service.wifiRx = this.service.preferences
						.getWifiUsedDayRx();
				this.service.wifiTx = this.service.preferences
						.getWifiUsedDayTx();
			}
			// 当日期不一致的时候，回调通知，并复位日流量；
			if (!(this.service.currentDay == this.service.lastDay)) {
				// The day changed since the previous run, so onDisconnected fires, the month
				// figures take the stored totals and the daily figures are zeroed. The networkInfo
				// built below still carries this run's totals from before the reset.
				if (NetWorkMonitorService.callBack != null) {
					NetWorkMonitorService.callBack.onDisconnected();
				}
				this.service.preferences.setWifiMonth(this.service.preferences
						.getWifiTotal());
				this.service.preferences.setGprsMonth(this.service.preferences
						.getGprsTotal());
				this.service.preferences.setGprsUsedDay(0L);
				this.service.preferences.setGprsUsedDayTx(0L);
				this.service.preferences.setGprsUsedDayRx(0L);
				this.service.preferences.setWifiUsedDay(0L);
				this.service.preferences.setWifiUsedDayRx(0L);
				this.service.preferences.setWifiUsedDayTx(0L);
			}
			// 当日期是每月的复位日时（closingDay），回调通知，并复位月流量；
			if (this.service.currentDay == this.service.closingDay) {
				// This runs on every pass whose day equals closingDay, so month and daily figures
				// are zeroed on each run throughout that day, after the day-change branch above.
				if (NetWorkMonitorService.callBack != null) {
					NetWorkMonitorService.callBack.onConnected();
				}
				this.service.preferences.setWifiMonth(0L);
				this.service.preferences.setGprsMonth(0L);
				this.service.preferences.setGprsUsedDay(0L);
				this.service.preferences.setGprsUsedDayTx(0L);
				this.service.preferences.setGprsUsedDayRx(0L);
				this.service.preferences.setWifiUsedDay(0L);
				this.service.preferences.setWifiUsedDayRx(0L);
				this.service.preferences.setWifiUsedDayTx(0L);
			}
			// Each total in the report is Rx plus Tx for that network.
			this.service.networkInfo = new NetworkInfoEntity(
					this.service.gprsRx + this.service.gprsTx,
					this.service.gprsRx, this.service.gprsTx,
					this.service.wifiRx + this.service.wifiTx,
					this.service.wifiRx, this.service.wifiTx);
			if (NetWorkMonitorService.callBack != null) {
				NetWorkMonitorService.callBack
						.onInfoChanged(this.service.networkInfo);
			}
		}
		// firstRun is cleared on every path, including initialization, so later runs compute
		// deltas.
		this.service.firstRun = false;
		// Pending posts are removed first, so only one run is ever queued. interval is in seconds,
		// so 30 gives 30000 ms.
		this.service.handler.removeCallbacks(this.service.runnable);
		this.service.handler.postDelayed(this.service.runnable,
				this.service.interval * 1000);
	}

}
