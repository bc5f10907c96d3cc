/*
 * Android service that drives MonitorTask. onCreate loads the network configuration, the
 * preferences, a Handler and a "dd" day formatter, and marks the next run as the first. Each
 * onStart posts the task, which then reposts itself every interval seconds. Fields are
 * package-private so MonitorTask can read and write them, and the static callBack receives the
 * updates. onBind returns null, so the service cannot be bound; onDestroy cancels the task and
 * asks NetWorkManager to start monitoring again with the current callback.
 */
package mobile.security.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;

import mguard.Configuration;
import mguard.Configuration.NetWorkConfiguration;

import mobile.security.network.INetWorkMonitor;
import mobile.security.network.INetworkChangeCallBack;
import mobile.security.network.NetWorkManager;
import mobile.security.network.NetWorkPreferences;
import mobile.security.network.NetworkInfoEntity;
import mobile.security.utils.Log;

public class NetWorkMonitorService extends Service implements INetWorkMonitor {
	private NetWorkConfiguration config = null;

	NetWorkPreferences preferences = null;

	Handler handler = null;
	/**
	 * This is created by the field initializer, before onCreate creates the handler; the task
	 * touches the handler only when it runs.
	 */
	Runnable runnable = new MonitorTask(this);

	long gprsRx = 0; // 用于存储当天下载流量
	long gprsTx = 0; // 用于存储当天上传流量
	long wifiRx = 0;
	long wifiTx = 0;
	long lastDevGprsRx = 0; // 上次源数据机下载流量
	long lastDevGprsTx = 0; // 上次源数据机上传流量
	long lastDevWifiRx = 0; // 上次源数据机wifi下载流量
	long lastDevWifiTx = 0; // 上次源数据机wifi上传流量

	long lastGprsRx = 0; // 已存储的gprs下载流量
	long lastGprsTx = 0; // 已存储的gprs上传流量
	long lastWifiRx = 0; // 已存储的wifi下载流量
	long lastWifiTx = 0; // 已存储的wifi上传流量

	/**
	 * closingDay is compared with the day of the month, from 1 to 31.
	 */
	int closingDay = 1; // 每月的复位日
	private long totalForMonth = 0;
	int interval = 30; // 监控间隔时间（秒）

	boolean firstRun = false;

	NetworkInfoEntity networkInfo;
	/**
	 * The callback is static, so it outlives a service instance; it is set via setCallBack and
	 * handed to NetWorkManager in onDestroy.
	 */
	static INetworkChangeCallBack callBack;
	Date date;
	int currentDay; // 当前日期
	int lastDay; // 本地存储日期
	SimpleDateFormat dateFormat;

	public static void setCallBack(INetworkChangeCallBack callBack) {
		NetWorkMonitorService.callBack = callBack;
	}

	/**
	 * config must be non-null, so onCreate calls this only after loading it.
	 */
	public void loadConfig() {
		this.closingDay = config.getClosingDay();
		this.totalForMonth = config.getTotalForMonth();
		this.interval = config.getInterval();
		Log.debug("NetWorkMonitorService", "closingDayForMonth="
				+ this.closingDay + " totalForMonth=" + this.totalForMonth
				+ " interval=" + this.interval);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		if (this.config == null) {
			this.config = Configuration.getNetWorkConfiguration(this);
		}
		if (this.preferences == null) {
			this.preferences = NetWorkPreferences.getInstance(this);
		}
		if (this.handler == null) {
			this.handler = new Handler();
		}
		// The "dd" format yields the day of the month, which MonitorTask parses to an int.
		this.dateFormat = new SimpleDateFormat("dd");
		this.firstRun = true;

		loadConfig();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		// The task is cancelled first so it cannot repost itself before the restart below.
		handler.removeCallbacks(runnable);
		// 关闭自身服务，并通过管理类启动服务使回调生效;
		NetWorkManager nwmgr = NetWorkManager.getInstance(this);
		nwmgr.registerCallback(NetWorkMonitorService.callBack);
		nwmgr.startMonitorService();
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The task runs at once. Because the task removes pending posts before rescheduling,
		// repeated onStart calls still leave a single loop.
		this.handler.post(this.runnable);
		super.onStart(intent, startId);
	}

}
