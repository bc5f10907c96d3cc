/*
 * Runs as a foreground service that tracks mobile and Wi-Fi traffic through a network manager's
 * monitors. It keeps one ongoing notification (id 100) that shows data used, plan remaining, a
 * progress bar and counts of suspect SMS and calls. Intents to onStartCommand, network-change
 * callbacks, date changes and a one-minute Timer all lead into showNotification or
 * updateNotification, which share the static counts smsNum and phoneNum, the static notification
 * and the byte fields totalFlow, usedFlow and remainingFlow. onCreate must run first, because it
 * sets loginConfig, config, trafficConfig and the handler the other paths use. A startup thread
 * and "activity_update" intents call checkReportTimer, which queries the server for activity
 * content at most once a week.
 */
package com.zalbefen.mobileguard.service;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.database.TrafficDal;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.traffic.NetDataEntityElementMobile;
import com.zalbefen.mobileguard.module.traffic.NetDataEntityElementWIFI;
import com.zalbefen.mobileguard.module.traffic.NetDataEntityKTouchMobile;
import com.zalbefen.mobileguard.module.traffic.NetDataEntityKTouchWIFI;
import com.zalbefen.mobileguard.module.traffic.NetworkChangeCallBack;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;
import com.zalbefen.mobileguard.receiver.TrafficInfoChangedReceiver;
import com.zalbefen.mobileguard.ui.NewMainCircleActivity;
import com.zalbefen.mobileguard.ui.SplashActivity;
import com.zalbefen.mobileguard.ui.harass.HarassActivity;
import com.zalbefen.mobileguard.ui.speed.util.AlarmUtils;
import com.zalbefen.mobileguard.ui.traffic.IRealtime;
import com.zalbefen.mobileguard.ui.traffic.TrafficUtil;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.common.TMSService;
import com.tencent.tmsecure.module.network.INetworkChangeCallBack;
import com.tencent.tmsecure.module.network.INetworkMonitor;
import com.tencent.tmsecure.module.network.NetworkInfoEntity;
import com.tencent.tmsecure.module.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import mobile.security.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the IRealtime target: updateData takes calibration results, while loadData
 * supplies nothing.
 */
public final class SecurityService extends TMSService implements IRealtime {
	/** 非空时替代通知栏中的流量提示文字 */
	public static String overrideText = null;
	public static int iconResId = R.drawable.ic_launcher;
	private long usedForDay;
	private TrafficInfoChangedReceiver trafficReceiver;
	private boolean trafficEnabled = true;
	private float lastPercent = 0;

	public static SecurityApplication application;

	// 用于换算日期
	private static long epochMillis = new GregorianCalendar(2000, Calendar.JANUARY, 1, 0, 0, 0).getTimeInMillis();

	/**
	 * Counts whole local calendar days since local midnight on 1 Jan 2000; a null calendar means
	 * now. The zone and DST offsets turn the instant into local wall time, and subtracting the
	 * zone's offset at epochMillis cancels the fact that epochMillis is itself local midnight.
	 * Example in a UTC+8 zone with no DST: local 3 Jan 2000 10:00 is epochMillis + 2 days + 10 h,
	 * the +8 h and -8 h cancel, and dividing by one day truncates to 2.
	 */
	public static int dayIndex(Calendar cal) {
		if (cal == null) {
			cal = new GregorianCalendar();
		}
		long tm = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET) - cal.getTimeZone().getOffset(epochMillis);
		// Long division truncates toward zero, so an instant 12 hours before epochMillis gives 0,
		// not -1.
		return (int) ((tm - epochMillis) / DateUtils.DAY_IN_MILLIS);
	}

	/**
	 * Inverse of dayIndex: local midnight of the day, counted in calendar days from 1 Jan 2000, so
	 * daylight saving does not move it into the day before. Day 1 gives 2 Jan 2000, 00:00.
	 */
	public static Calendar calendarForDay(int day) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTimeInMillis(epochMillis);
		cal.add(Calendar.DAY_OF_MONTH, day);
		return cal;
	}

	LoginConfigguration loginConfig;
	ConfigManager.Configuration config;
	TrafficConfigManager trafficConfig;

	/**
	 * 通过反射，开启或关闭移动数据
	 */
	private int setMobileData(boolean enable) {
		// Returns 0 when the hidden setMobileDataEnabled method was found and invoked, and -1 when
		// reflection throws for any reason. ConfirmClickListener opens the settings screen on -1.
		int result = -1;
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		Class cmClass = cm.getClass();
		Class[] argClasses = new Class[1];
		argClasses[0] = boolean.class;

		// 反射ConnectivityManager中hide的方法setMobileDataEnabled，可以开启和关闭GPRS
		Method method = null;
		try {
			// getDeclaredMethod searches only the methods declared by cm's runtime class itself,
			// not inherited ones; when it finds none it throws NoSuchMethodException and the
			// result stays -1.
			method = cmClass.getDeclaredMethod("setMobileDataEnabled", argClasses);
			method.invoke(cm, enable);
			result = 0;
		}
		catch (Exception e) {
			result = -1;
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Calling again while a timer exists changes nothing. A new Timer and task are made only after
	 * stopTimer has cleared both.
	 */
	private void startTimer() {
		Log.debug("marco", "startTimer");
		if (timerTask == null) {
			timerTask = new TimerTick(this);
		}
		if (timer == null) {
			timer = new Timer();
			Log.debug("marco", "mTimer");
			// The first tick comes 60 s from now and then every 60 s. Each tick makes TimerTick
			// send message 0 to timerHandler, which posts the notification again.
			timer.schedule(timerTask, 1000 * 60, 1000 * 60);
		}
	}

	/**
	 * Both references are nulled because a cancelled TimerTask cannot be scheduled again
	 * (Timer.schedule throws IllegalStateException), so startTimer must build fresh ones after
	 * this.
	 */
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	/**
	 * 单位：Byte
	 */
	private long remainingFlow; // 剩余流量
	/**
	 * Plan total in bytes from TrafficConfigManager. A value that is not above 0 keeps percent at
	 * 0 and shows the plain usage text.
	 */
	private long totalFlow; // 总共流量
	/**
	 * Month's used bytes: the sum of the two parts of getGprsUsedDay, each clamped to at least 0.
	 */
	private long usedFlow;
	private Handler handler;
	/**
	 * Last non-empty formatted usage text written by updateNotification.
	 */
	public static String todayFlow = "0";
	/**
	 * Suspect SMS count as a decimal string, shared by all callers. showNotification compares
	 * incoming counts against it and parses it with Integer.parseInt, so it must stay numeric; the
	 * shown code assigns it only non-null values.
	 */
	public static String smsNum = "0";
	/**
	 * Same rules as smsNum, for suspect calls.
	 */
	public static String phoneNum = "0";
	/**
	 * Static, so the one-minute timer stays scheduled across service instances until stopTimer
	 * clears it.
	 */
	public static Timer timer = null;
	public static TimerTask timerTask = null;
	/**
	 * Created on the first non-exit intent in onStartCommand, then posted to handler from there
	 * and from onNetworkChanged.
	 */
	private Runnable notificationDataTask;
	/**
	 * Time of the last calibration scheduled by onDateChanged, used to ignore date changes that
	 * come less than 10 s apart. The starting value of 0 lets the first one through.
	 */
	private long lastSyncTime = 0;

	/**
	 * Built once by whichever of showNotification or updateNotification runs first, then reused.
	 * TimerHandler posts it directly as the foreground notification.
	 */
	static Notification notification;
	private static NotificationManager notificationManager;
	private boolean networkChanged = true;
	private INetworkChangeCallBack mobileCallBack, wifiCallBack;
	private NetworkManager networkManager;
	/**
	 * Small icon for the notification. showNotification picks it from the suspect counts, and
	 * updateNotification reuses whatever was last chosen; it starts at 0.
	 */
	private int currentIconRes = 0;

	/**
	 * Refreshes the notification with the shared NetworkInfoDao.todayUsed, but only while the
	 * notification setting is on; it fills config first if that is still null.
	 */
	final class NotificationData implements Runnable {
		@Override
		public final void run() {
			if (config == null)
				config = ConfigManager.getConfiguration(SecurityService.this);
			if (config.isConfigNotificationEnabled())
				updateNotification(NetworkInfoDao.todayUsed);
		}
	}

	private TrafficDao trafficDao;
	/**
	 * When true, showNotification takes the remaining amount from the "DevNetworkData" preference
	 * total minus the month's use, instead of plan total minus usedFlow.
	 */
	public static boolean flowFlag = false;

	/**
	 * Rebuilds the whole notification from stored traffic figures and the given counts, posts it
	 * in the foreground and starts the one-minute timer. It returns false without touching
	 * anything when the notification setting is off. A null count keeps the stored value, and a
	 * non-null one replaces the stored static count. Later blocks overwrite contentIntent and
	 * currentIconRes, so the last matching block decides the click target and icon.
	 */
	public boolean showNotification(long todayUsed, String smsNum, String phoneNum) {
		if (!ConfigManager.getConfiguration(this).isConfigNotificationEnabled()) {
			return false;
		}

		totalFlow = TrafficConfigManager.getInstance().getTotalGprs();

		trafficDao = TrafficDao.getInstance(this);
		// getGprsUsedDay must return two decimal numbers joined by "/". Index 0 is read as today
		// and index 1 as the rest, and any other shape throws from the array index or from
		// Long.parseLong. Example: "100/900" gives usedFlow 1000.
		String gprsUsedDay = trafficDao.getGprsUsedDay();
		String total = gprsUsedDay.split("/")[1];
		String today = gprsUsedDay.split("/")[0];
		long totalLong = Long.parseLong(total);
		long todayLong = Long.parseLong(today);
		if (totalLong <= 0)
			totalLong = 0;
		if (todayLong <= 0)
			todayLong = 0;
		usedFlow = totalLong + todayLong;
		boolean service = TrafficConfigManager.getInstance().getTrafficServiceStatus();

		// Warning threshold as a percent of the plan: a warn value of 20 puts it at 80.
		int thePercent = 100 - TrafficConfigManager.getInstance().getTrafficWarnValue();
		int notifyColor;
		String text;
		float percent = 0;
		// Example: usedFlow of 800 MB on a 1000 MB plan gives 80.0. With a threshold of 80 that
		// shows the warning text in red, and 1000 MB or more shows the limit text.
		if (totalFlow > 0) {
			if (flowFlag) {
				SharedPreferences devNetworkPrefs = getSharedPreferences("DevNetworkData", MODE_PRIVATE);
				long totalGprs = devNetworkPrefs.getLong("total_gprs", 0);
				long usedInMonth = trafficDao.getTotalForMonthUsed();
				// If the preference total is missing or already used up, remainingFlow keeps its
				// value from an earlier call, because it is a field.
				if (totalGprs > 0 && usedInMonth < totalGprs) {
					remainingFlow = totalGprs - usedInMonth;
				}
			}
			else {
				remainingFlow = totalFlow - usedFlow;
			}
			LogUtil.e("Tom", "flowFlag459--" + flowFlag);
			percent = (float) usedFlow / (float) totalFlow * 100.0f;
			LogUtil.e("Tom", "flow_margin--" + remainingFlow);
		}
		if (percent >= 100) {
			text = getString(R.string.traffic_notifacation_text_dropdown_reachLimit);
			notifyColor = Color.RED;
		}
		else if (percent >= thePercent) {
			text = getString(R.string.traffic_notifacation_text_dropdown_reachWarningLimit);
			notifyColor = Color.RED;
		}
		else {
			text = getString(R.string.traffic_notifacation_text_dropdown);
			notifyColor = Color.BLACK;
		}
		String margin;
		if (remainingFlow > 0) {
			margin = Formatter.formatFileSize(getApplicationContext(), remainingFlow);
			LogUtil.e("Tom", "temp--" + margin);
		}
		else {
			margin = "0Mb";
		}
		// Drops the last character, so "0Mb" becomes "0M" and a size ending in "MB" ends in "M".
		String flow_margin = margin.substring(0, margin.length() - 1);
		LogUtil.e("Tom", "flow_margin1--" + flow_margin);
		Formatter.formatFileSize(getApplicationContext(), NetworkInfoDao.todayUsed);

		String flow_today = TrafficUtil.formatBytes(usedFlow);

		// The default click target is NewMainCircleActivity with FLAG_ACTIVITY_CLEAR_TOP; the
		// count blocks below usually replace it.
		if (notification == null) {
			notification = new Notification();
			notification.icon = R.drawable.ic_launcher;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;

			Intent intent = new Intent(this, NewMainCircleActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
		}

		/**
		 * 展开的通知栏
		 */
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_icon);
		// Each call builds a new RemoteViews that replaces the old content view, so settings made
		// on earlier calls do not carry over.
		contentView.setImageViewResource(R.id.icon, R.drawable.ic_launcher);
		notification.contentView = contentView;

		// With no counts given, the icon falls back to the plain launcher icon and the
		// application's tick count is reset.
		if (smsNum == null && phoneNum == null) {
			currentIconRes = R.drawable.ic_launcher;
			application.resetTickCount();
		}

		// With the traffic service off, the bar shows empty whatever the usage.
		if (!service) {
			percent = 0; // 进度条显示
		}

		notification.contentView.setProgressBar(R.id.progress, 100, (int) percent, false);

		if (totalFlow > 0) {
			// 如果当日的流量数据为0
			if (flow_today.equals("")) {
				// flow_today is formatted from usedFlow; if that comes back empty, the text shows
				// "0M" used.
				String flowText = getString(R.string.used_today) + "0M" + getString(R.string.day_surplus) + flow_margin;
				notification.contentView.setTextViewText(R.id.flow, flowText);
				LogUtil.e("Tom", "flow_txt111111--" + flowText.toString());
			}
			else {
				// 今日流量已使用
				String flowText = getString(R.string.used_today) + TrafficUtil.formatBytes(usedFlow) + getString(R.string.day_surplus) + flow_margin;
				notification.contentView.setTextViewText(R.id.flow, flowText);
				LogUtil.e("Tom", "flow_txt22222--" + flowText.toString());
				if (!service) {
					notification.contentView.setTextViewText(R.id.flow, getString(R.string.traffic_service_off));
				}
			}
		}
		else {
			notification.contentView.setTextViewText(R.id.flow, getString(R.string.traffic_used_text));
		}

		// A non-"0" SMS count points the click at HarassActivity on the SMS tab with the suspect
		// icon. A count of "0" points it at SplashActivity's launcher entry with the safe icon and
		// resets the tick count.
		if (smsNum != null) {
			if (!smsNum.equals("0")) {
				Intent intent = new Intent(this, HarassActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
				HarassActivity.setCurrentTab(R.id.rb_sms_tab_b);
				notification.contentView.setImageViewResource(R.id.notificationiicon, R.drawable.notify_sms_icon_suspect);
				currentIconRes = R.drawable.ic_launcher_sms;
			}
			else {
				Intent intent = new Intent(this, SplashActivity.class);
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
				HarassActivity.setCurrentTab(R.id.rb_sms_tab_b);
				notification.contentView.setImageViewResource(R.id.notificationiicon, R.drawable.notify_sms_icon_safe);
				currentIconRes = R.drawable.ic_launcher;
				application.resetTickCount();
			}
			if (smsNum.equals("0")) {
				notification.contentView.setTextColor(R.id.sms_text, Color.GRAY);
			}
			else {
				notification.contentView.setTextColor(R.id.sms_text, Color.RED);
			}
			notification.contentView.setTextViewText(R.id.sms_text, smsNum);
		}
		else {
			// With no SMS count given, the stored count is shown in gray.
			notification.contentView.setTextColor(R.id.sms_text, Color.GRAY);
			notification.contentView.setTextViewText(R.id.sms_text, SecurityService.smsNum);
		}

		// Same pattern for calls, selecting the call tab when the count is not "0".
		if (phoneNum != null) {
			if (!phoneNum.equals("0")) {
				notification.contentView.setTextColor(R.id.phone_text, Color.RED);
			}
			else {
				notification.contentView.setTextColor(R.id.phone_text, Color.GRAY);
			}
			notification.contentView.setTextViewText(R.id.phone_text, phoneNum);
			if (!phoneNum.equals("0")) {
				Intent intent = new Intent(this, HarassActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
				HarassActivity.setCurrentTab(R.id.rb_call_tab_b);
				notification.contentView.setImageViewResource(R.id.notification_call, R.drawable.call_suspect);
				currentIconRes = R.drawable.ic_launcher_call;
			}
			else {
				Intent intent = new Intent(this, SplashActivity.class);
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
				HarassActivity.setCurrentTab(R.id.rb_sms_tab_b);
				notification.contentView.setImageViewResource(R.id.notification_call, R.drawable.call_safe);
				currentIconRes = R.drawable.ic_launcher;
				application.resetTickCount();
			}
		}
		else {
			notification.contentView.setTextColor(R.id.phone_text, Color.GRAY);
			notification.contentView.setTextViewText(R.id.phone_text, SecurityService.phoneNum);
		}

		// 拦截数量有变化时通知其他界面
		if ((phoneNum != null || smsNum != null)
				&& (!SecurityService.phoneNum.equals(phoneNum) || !SecurityService.smsNum.equals(smsNum))) {
			// The extras carry the new counts; a null argument keeps the stored count for that
			// field.
			LogUtil.e("dave", "1");
			// equals(null) is false, so a null argument counts as a change here. With smsNum "3",
			// phoneNum null and stored counts "3" and "0", the broadcast is still sent.
			Intent intent = new Intent();
			intent.setAction("com.zalbefen.countreceiver");
			intent.putExtra("SmsNum", smsNum != null ? smsNum : SecurityService.smsNum);
			intent.putExtra("PhoneNum", phoneNum != null ? phoneNum : SecurityService.phoneNum);
			sendBroadcast(intent);
			LogUtil.e("dave", "2");
		}

		// The stored count is replaced only here, after the broadcast test above has compared
		// against the old value. The "com.ydsjws.mobileguard.service" broadcast then announces the
		// change.
		if (smsNum != null && !SecurityService.smsNum.equals(smsNum)) {
			Intent intent = new Intent(this, HarassActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
			HarassActivity.setCurrentTab(R.id.rb_sms_tab_b);
			notification.contentView.setImageViewResource(R.id.notificationiicon, R.drawable.notify_sms_icon_suspect);
			currentIconRes = R.drawable.ic_launcher_sms;
			SecurityService.smsNum = smsNum;
			Intent serviceIntent = new Intent();
			serviceIntent.setAction("com.ydsjws.mobileguard.service");
			sendBroadcast(serviceIntent);
		}

		if (phoneNum != null && !SecurityService.phoneNum.equals(phoneNum)) {
			Intent intent = new Intent(this, HarassActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
			HarassActivity.setCurrentTab(R.id.rb_call_tab_b);
			notification.contentView.setImageViewResource(R.id.notification_call, R.drawable.call_suspect);
			currentIconRes = R.drawable.ic_launcher_call;
			SecurityService.phoneNum = phoneNum;
			Intent serviceIntent = new Intent();
			serviceIntent.setAction("com.ydsjws.mobileguard.service");
			sendBroadcast(serviceIntent);
			LogUtil.e("dave", "22222222222222222");
		}

		// The last four blocks test the stored counts, and their conditions cover each
		// zero/non-zero combination exactly once. Integer.parseInt needs both counts to be decimal
		// strings, or it throws NumberFormatException.
		if (SecurityService.phoneNum.equals("0") && !SecurityService.smsNum.equals("0")) {
			Intent intent = new Intent(this, HarassActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
			HarassActivity.setCurrentTab(R.id.rb_sms_tab_b);
			notification.contentView.setImageViewResource(R.id.notificationiicon, R.drawable.notify_sms_icon_suspect);
			notification.contentView.setImageViewResource(R.id.notification_call, R.drawable.call_safe);
			currentIconRes = R.drawable.ic_launcher_sms;
			application.setSuspectCounts(Integer.parseInt(SecurityService.phoneNum), Integer.parseInt(SecurityService.smsNum));
		}

		if (!SecurityService.phoneNum.equals("0") && SecurityService.smsNum.equals("0")) {
			Intent intent = new Intent(this, HarassActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
			HarassActivity.setCurrentTab(R.id.rb_call_tab_b);
			notification.contentView.setImageViewResource(R.id.notificationiicon, R.drawable.notify_sms_icon_safe);
			notification.contentView.setImageViewResource(R.id.notification_call, R.drawable.call_suspect);
			currentIconRes = R.drawable.ic_launcher_call;
			application.setSuspectCounts(Integer.parseInt(SecurityService.phoneNum), Integer.parseInt(SecurityService.smsNum));
		}

		// When both counts are non-zero, only the counts are passed on; the icon and click target
		// stay as the earlier blocks chose them.
		if (!SecurityService.phoneNum.equals("0") && !SecurityService.smsNum.equals("0")) {
			application.setSuspectCounts(Integer.parseInt(SecurityService.phoneNum), Integer.parseInt(SecurityService.smsNum));
		}

		// When both counts are zero, the notification returns to its safe state and any override
		// text is cleared.
		if (SecurityService.phoneNum.equals("0") && SecurityService.smsNum.equals("0")) {
			Intent intent = new Intent(this, SplashActivity.class);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
			notification.contentView.setImageViewResource(R.id.notificationiicon, R.drawable.notify_sms_icon_safe);
			notification.contentView.setImageViewResource(R.id.notification_call, R.drawable.call_safe);
			currentIconRes = R.drawable.ic_launcher;
			application.resetTickCount();
			overrideText = null;
		}

		// overrideText, when set, replaces the computed warning and shows it in red. It stays set
		// until both stored counts reach zero.
		if (overrideText != null) {
			text = overrideText;
			notifyColor = Color.RED;
		}

		// Empty text leaves the warning view as the layout defines it.
		if (!text.equals("")) {
			notification.contentView.setTextColor(R.id.flow_warning, notifyColor);
			notification.contentView.setTextViewText(R.id.flow_warning, text);
		}

		notification.icon = currentIconRes;
		// Id 100 is shared with updateNotification and TimerHandler, so each call replaces the
		// same ongoing notification.
		startForeground(100, notification);

		startTimer();
		return true;
	}

	/**
	 * Confirm button of the exit dialog. It tries to switch mobile data off by reflection, opens
	 * settings if that returned non-zero, then closes the dialog.
	 */
	class ConfirmClickListener implements View.OnClickListener {
		private Dialog dialog;

		ConfirmClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			if (setMobileData(false) != 0) {
				openDataSettings(SecurityService.this);
			}
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	class DismissClickListener implements View.OnClickListener {
		private Dialog dialog;

		DismissClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Opens a settings screen where the user can turn mobile data off by hand.
	 */
	public void openDataSettings(Context context) {
		LogUtil.e("carol", "关闭移动数据流量异常 打开移动数据界面 ");
		Intent intent = null;
		// Above API level 10 the general settings screen opens; on API 10 and below the
		// WirelessSettings activity is named explicitly.
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			intent = new Intent(Settings.ACTION_SETTINGS);
		} else {
			intent = new Intent();

			intent.setComponent(new ComponentName("com.android.settings",
					"com.android.settings.WirelessSettings"));
			intent.setAction("android.intent.action.VIEW");
		}

		// FLAG_ACTIVITY_NEW_TASK is needed because the context here is a service, not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		context.startActivity(intent);
	}

	/**
	 * Shown from a service, so the dialog uses the application context and a system alert window
	 * type. trafficConfig must already be set by onCreate.
	 */
	public void showExitDialog() {
		Dialog dialog = new Dialog(this.getApplicationContext(), R.style.CustomDialog);
		View layout = View.inflate(this.getApplicationContext(), R.layout.traffic_dialog, null);
		dialog.setContentView(layout);

		Button confirmBtn = (Button) layout.findViewById(R.id.btn_ok);
		Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
		TextView txtSub = (TextView) layout.findViewById(R.id.tv_content);
		// Example: a warn value of 20 fills the text with "20%".
		txtSub.setText(getString(R.string.traffic_exit_dialog_sub, trafficConfig.getTrafficWarnValue() + "%"));
		confirmBtn.setText(R.string.ok);
		cancelBtn.setText(R.string.cancel);

		cancelBtn.setOnClickListener(new DismissClickListener(dialog));
		confirmBtn.setOnClickListener(new ConfirmClickListener(dialog));
		dialog.setCanceledOnTouchOutside(false);

		// Without an activity window token a plain dialog cannot be added to the screen.
		// TYPE_SYSTEM_ALERT needs the SYSTEM_ALERT_WINDOW permission.
		dialog.getWindow().setType(
				android.view.WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * Sets up what the other paths depend on, in this order: login config, the application
	 * reference, receivers, the network monitors and their callbacks, the configuration objects
	 * and phone number, and finally the weekly report check on a background thread.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// loginConfig is set first because checkReportTimer, started at the end of this method,
		// reads it.
		loginConfig = com.zalbefen.mobileguard.communicate.ConfigManager.getLoginConfig(this);
		application = (SecurityApplication)this.getApplication();

		application.checkTrafficMonitor();

		networkManager = ManagerCreator.getManager(NetworkManager.class);
		IntentFilter exitFilter = new IntentFilter();
		exitFilter.addAction("com.zalbefen.mobileguard.ACTION_EXIT");
		// Pairs with unregisterReceiver in onDestroy. exitReceiver is a field initialiser, so it
		// already exists here.
		this.registerReceiver(exitReceiver, exitFilter);

		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

		trafficReceiver = new TrafficInfoChangedReceiver(this);
		this.registerReceiver(trafficReceiver, new IntentFilter("com.ydsjws.traffic.infoChanged"));

		// 设置轮询频率
		networkManager.setInterval(1);

		// One device model gets its own counter entities. Elsewhere, the manager's default
		// monitors are used if any TrafficStats mobile counter is UNSUPPORTED, and the element
		// entities are used otherwise.
		if (Build.MODEL.equals("K-Touch T780")) {
			networkManager.addMonitor("mobile", new NetDataEntityKTouchMobile(), NetworkInfoDao.getInstance(this, "mobile"));
			networkManager.addMonitor("WIFI", new NetDataEntityKTouchWIFI(), NetworkInfoDao.getInstance(this, "WIFI"));
		}
		else {
			if ((TrafficStats.getMobileRxBytes() == TrafficStats.UNSUPPORTED || TrafficStats.getMobileRxPackets() == TrafficStats.UNSUPPORTED || TrafficStats.getMobileTxBytes() == TrafficStats.UNSUPPORTED || TrafficStats.getMobileTxPackets() == TrafficStats.UNSUPPORTED)) {
				networkManager.addDefaultMobileMonitor("mobile", NetworkInfoDao.getInstance(this, "mobile"));
				networkManager.addDefaultWifiMonitor("WIFI", NetworkInfoDao.getInstance(this, "WIFI"));
			}
			else {
				networkManager.addMonitor("mobile", new NetDataEntityElementMobile(), NetworkInfoDao.getInstance(this, "mobile"));
				networkManager.addMonitor("WIFI", new NetDataEntityElementWIFI(), NetworkInfoDao.getInstance(this, "WIFI"));
			}
		}

		// Created on the main thread, where onCreate runs, so runnables posted to it run there.
		handler = new Handler();

		mobileCallBack = new NetworkChangeCallBack("mobile", this, handler);
		wifiCallBack = new NetworkChangeCallBack("WIFI", this, handler);

		// The monitors must be added before this, because findMonitor looks them up by the same
		// "mobile" and "WIFI" names.
		networkManager.findMonitor("mobile").addCallback(mobileCallBack);
		networkManager.findMonitor("WIFI").addCallback(wifiCallBack);

		// Monitoring is enabled only after both callbacks are attached.
		networkManager.setEnable(true);

		config = ConfigManager.getConfiguration(this);
		trafficConfig = TrafficConfigManager.getInstance();
		String number = SystemManager.getInstance(this).getPhoneNumber();
		if (!TextUtils.isEmpty(number)) {
			// Drops the +86 prefix wherever it appears, so "+8612345" is stored as "12345".
			number = number.replace("+86", "");
			config.setPhoneNumber(number);
		}

		LogUtil.e("Tom", "SecurityService---");

		// checkReportTimer may start a network query, so it runs off the main thread.
		new Thread(new StartupRunnable(this)).start();

	}

	/**
	 * Detaches each callback before removing its monitor, then unregisters both receivers and
	 * stops the timer.
	 */
	@Override
	public void onDestroy() {
		INetworkMonitor monitor = networkManager.findMonitor("mobile");
		if (monitor != null) {
			monitor.removeCallback(mobileCallBack);
		}
		networkManager.removeMonitor("mobile");

		monitor = networkManager.findMonitor("WIFI");
		if (monitor != null) {
			monitor.removeCallback(wifiCallBack);
		}
		networkManager.removeMonitor("WIFI");

		// trafficReceiver is assigned in onCreate, so it is null only if onCreate did not get that
		// far.
		if (trafficReceiver != null)
			this.unregisterReceiver(trafficReceiver);
		this.unregisterReceiver(exitReceiver);
		LogUtil.e("SecurityService", "服务关闭");
		stopTimer();
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// START_REDELIVER_INTENT is returned on every path, so if the process is killed the system
		// restarts the service and delivers the last intent again.
		int tag = START_REDELIVER_INTENT;
		if (intent != null) {
			String action = intent.getAction();
			// Exit stops the timer and the service without clearing the notification here.
			if ("com.zalbefen.mobileguard.ACTION_EXIT".equals(action)) {
				stopTimer();
				this.stopSelf();
				return tag;
			}

			if (notificationDataTask == null) {
				notificationDataTask = new NotificationData();
			}

			// Every other intent, whatever its action, queues a notification refresh first.
			handler.post(notificationDataTask);

			if ("action_notification_control".equals(action)) {

				// This action needs a cmd_key extra; without it cmdKey is null and the equals
				// calls below throw NullPointerException.
				String cmdKey = intent.getStringExtra("cmd_key");
				long flow_set = intent.getLongExtra("flow_set", 0);
				String smsNum = intent.getStringExtra("sms_set");
				String phoneNum = intent.getStringExtra("call_set");
				totalFlow = TrafficConfigManager.getInstance().getTotalGprs();
				usedFlow = TrafficConfigManager.getInstance().getStrGprsUsedForMonthData();
				int type = intent.getIntExtra("type", 0);
				// A missing count resets the stored count to "0", except for update_notification,
				// which keeps the stored counts.
				if (smsNum == null && !cmdKey.equals("update_notification")) {
					SecurityService.smsNum = "0";
				}
				if (phoneNum == null && !cmdKey.equals("update_notification")) {
					SecurityService.phoneNum = "0";
				}
				SecurityApplication application = (SecurityApplication)this.getApplication();
				// flow_set is passed as todayUsed to show_notification and update_notification;
				// any other cmd_key does nothing more.
				if (cmdKey.equals("show_notification")) {
					showNotification(flow_set, smsNum, phoneNum);
				}
				else if (cmdKey.equals("update_notification")) {
					updateNotification(flow_set);
				}
				else if (cmdKey.equals("remove_notification")) {
					removeNotification();
				}
			}
			else if ("activity_update".equals(action)) {
				// Runs on a new thread because checkReportTimer may start a network query.
				new Thread(new Runnable() {
					@Override
					public void run() {
						checkReportTimer();
					}
				}).start();

			}

		}

		return tag;
	}

	/**
	 * Handles a calibration result only when Status is 0 and GprsState is true. It stores the new
	 * correction and, when the previous one was taken on the day before, records the difference as
	 * that day's traffic.
	 */
	@Override
	public void updateData(int type, JSONObject data) {
		try {
			if (data != null && data.getInt("Status") == 0 && data.getBoolean("GprsState")) {
				JSONObject gprs = data.getJSONObject("GPRS");
				// Letters are stripped before parsing and the number is multiplied by 1024, so
				// "2048KB" gives 2,097,152. A value that still is not a plain integer throws
				// NumberFormatException, which the JSONException catch does not handle.
				long flow_total = Long.valueOf(gprs.getString("Total").replaceAll("[a-zA-Z]", "")) * 1024L;
				long flow_used = Long.valueOf(gprs.getString("Used").replaceAll("[a-zA-Z]", "")) * 1024L;
				// 上次校准结果，格式为 "时间:已用流量"
				String lastTime = trafficConfig.getCorrectionTotal();
				// The old value must be read first because this line overwrites it with
				// "millis:usedBytes".
				trafficConfig.setCorrectionTotal(System.currentTimeMillis() + ":" + flow_used);
				if (!lastTime.equals("")) {
					String[] parts = lastTime.split(":");
					GregorianCalendar lastCal = new GregorianCalendar();
					lastCal.setTime(new Date(Long.valueOf(parts[0]).longValue()));
					GregorianCalendar nowCal = new GregorianCalendar();
					nowCal.setTime(new Date(System.currentTimeMillis()));
					int lastDay = dayIndex(lastCal);
					// 上次校准是昨天时，把两次校准之间的用量记为昨天的流量
					if (dayIndex(nowCal) - lastDay == 1) {
						// Example: the previous correction held 1,048,576 used and this one
						// reports 3,145,728, so 2,097,152 bytes are recorded for lastDay.
						// Corrections taken on the same day, or two or more days apart, record
						// nothing.
						long dayUsed = flow_used - Long.valueOf(parts[1]);
						TrafficDal.getInstance(getApplicationContext()).updateTrafficData(lastDay, dayUsed);
					}
					// The mobile monitor is told of a config change whenever a previous correction
					// existed, even when no day was recorded.
					networkManager.findMonitor("mobile").notifyConfigChange();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public JSONObject loadData(int type) {
		return null;
	}

	/**
	 * When online, queries the server. When offline, schedules "activity_update" in 20 minutes
	 * (1,200,000 ms), which runs checkReportTimer again. FLAG_UPDATE_CURRENT reuses the same
	 * PendingIntent.
	 */
	public void reportTrafficState(int activityContentTime){
		if (NetworkUtils.isNetworkConnected(this)) {
			try {
				// The hour value travels in the callback, which saves it as the content time only
				// on a successful reply. RuntimeException is caught too, so a failure while
				// starting the query does not escape to the calling thread.
				NetworkUtils.getInstance(this).queryActivityContent(new ActivitySelectCallback(this, activityContentTime));
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			catch (RuntimeException e) {
				e.printStackTrace();
			}

		}
		else {
			AlarmUtils alarmUtil = AlarmUtils.getInstance(this);
			PendingIntent pendingIntent = PendingIntent.getService(this, 1, new Intent(this, SecurityService.class).setAction("activity_update"), PendingIntent.FLAG_UPDATE_CURRENT);
			// 网络不可用时,20分钟后自动触发一次
			alarmUtil.setAlarm(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 20 * 1000 * 60, pendingIntent);
		}
	}

	public void checkReportTimer(){
		Log.d("Tom", "checkReportTimer-");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Hours since 1970, by integer division. Example: stored 500000 and now 500100 give a gap
		// of 100, which is below 168, so nothing happens; from 500168 on, the report runs again.
		int currTime = (int) (System.currentTimeMillis() / DateUtils.HOUR_IN_MILLIS);
		// Both values are hours since 1970, so this returns here until a week has passed. A stored
		// 0 counts as never reported.
		if (loginConfig.getActivityContentTime() != 0 && Math.abs(currTime - loginConfig.getActivityContentTime()) < 24 * 7) {
			return;
		}
		// The report gets currTime, so a success saves this same hour.
		SecurityService.this.reportTrafficState(currTime);
		// 请求一次后,添加定时任务 一周一次
		Intent intent = new Intent(this, SecurityService.class);
		intent.setAction("activity_update");
		// Request code 0 keeps this weekly PendingIntent separate from the request-code-1 retry
		// alarm, so setting one does not replace the other.
		PendingIntent pendingIntent = PendingIntent.getService(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
		// The first alarm comes one hour from now and repeats weekly.
		// "activity_update" refreshes the notification and runs this check again.
		calendar.add(Calendar.HOUR_OF_DAY,1);
		AlarmUtils alarmUtil = AlarmUtils.getInstance(this);
		// Calling again with the same PendingIntent replaces the earlier weekly alarm rather than
		// adding one. RTC does not wake the device; the alarm is delivered when it next wakes.
		alarmUtil.setRepeatingAlarm(AlarmManager.RTC,calendar.getTimeInMillis(),weekMillis,pendingIntent);
	}

	/**
	 * Passing true to stopForeground also removes the notification. The timer is stopped so that
	 * TimerHandler does not post it again.
	 */
	public void removeNotification() {
		stopTimer();
		stopForeground(true);
	}

	/**
	 * Refreshes the notification with the stored counts rather than new ones and marks it
	 * FLAG_NO_CLEAR. Unlike showNotification, it does nothing when the notification setting is
	 * off, and it neither changes the icon choice nor starts the timer.
	 */
	public void updateNotification(long todayUsed) {
		totalFlow = TrafficConfigManager.getInstance().getTotalGprs();

		trafficDao = TrafficDao.getInstance(this);
		// Same "today/rest" format rule as in showNotification.
		String gprsUsedDay = trafficDao.getGprsUsedDay();
		String total = gprsUsedDay.split("/")[1];
		String today = gprsUsedDay.split("/")[0];
		long totalLong = Long.parseLong(total);
		long todayLong = Long.parseLong(today);
		if (totalLong <= 0)
			totalLong = 0;
		if (todayLong <= 0)
			todayLong = 0;
		usedFlow = totalLong + todayLong;

		boolean service = TrafficConfigManager.getInstance().getTrafficServiceStatus();

		int thePercent = 100 - TrafficConfigManager.getInstance().getTrafficWarnValue();
		if (ConfigManager.getConfiguration(this).isConfigNotificationEnabled()) {
			int notifyColor;
			String text;
			float percent = 0;
			LogUtil.e("Tom", "1--flow_total-" + totalFlow);
			LogUtil.e("Tom", "1--flow_amount-" + usedFlow);
			// With no plan set, percent stays 0 and remainingFlow keeps its earlier value.
			if (totalFlow > 0) {
				remainingFlow = totalFlow - usedFlow;
				percent = (float) usedFlow / (float) totalFlow * 100.0f;
			}

			if (percent >= 100) {
				text = getString(R.string.traffic_notifacation_text_dropdown_reachLimit);
				notifyColor = Color.RED;
			}
			else if (percent >= thePercent) {
				text = getString(R.string.traffic_notifacation_text_dropdown_reachWarningLimit);
				notifyColor = Color.RED;
			}
			else {
				text = getString(R.string.traffic_notifacation_text_dropdown);
				notifyColor = Color.BLACK;
			}
			if (overrideText != null) {
				text = overrideText;
				notifyColor = Color.RED;
			}
			if (remainingFlow > 0)
				Formatter.formatFileSize(getApplicationContext(), remainingFlow);

			// Remaining here is the "DevNetworkData" total minus the month's use whatever flowFlag
			// is; a missing preference reads as 0.
			String flow_margin = TrafficUtil.formatBytes(getSharedPreferences("DevNetworkData", MODE_PRIVATE).getLong("total_gprs", 0) - trafficDao.getTotalForMonthUsed());

			String todayText = Formatter.formatFileSize(getApplicationContext(), todayUsed);
			String unit = todayText.substring(todayText.length() - 2, todayText.length());
			if (unit.toLowerCase().equals("mb") || unit.toLowerCase().equals("kb")) {
				todayText.substring(0, todayText.length() - 1);
			}

			// The same byte sum as usedFlow.
			String flow_today = TrafficUtil.formatBytes(todayLong + totalLong);
			// If this method builds the notification first, its default click target is
			// SplashActivity's launcher entry.
			if (notification == null) {
				notification = new Notification();
				notification.icon = R.drawable.ic_launcher;
				notification.flags |= Notification.FLAG_ONGOING_EVENT;

				Intent intent = new Intent(this, SplashActivity.class);
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
			}

			/**
			 * 展开的通知栏
			 */
			RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_icon);
			contentView.setImageViewResource(R.id.icon, R.drawable.ic_launcher);
			notification.contentView = contentView;

			if (!service) {
				percent = 0; // 进度条显示
			}

			notification.contentView.setProgressBar(R.id.progress, 100, (int) percent, false);

			if (totalFlow > 0) {
				String flowText;
				// 如果当日的流量数据为0
				if (flow_today.equals("")) {
					flowText = getString(R.string.used_today) + "0M" + getString(R.string.day_surplus) + flow_margin;
					notification.contentView.setTextViewText(R.id.flow, flowText);
				}
				else {
					// 今日流量已使用
					todayFlow = flow_today;
					// todayFlow is updated only in this branch.
					flowText = getString(R.string.used_today) + flow_today + getString(R.string.day_surplus) + flow_margin;
					notification.contentView.setTextViewText(R.id.flow, flowText);
				}
				LogUtil.e("Tom", "1--flow_today-" + flow_today);
				LogUtil.e("Tom", "1--flow_text-" + todayFlow);
				LogUtil.e("Tom", "1--flow_txt-" + flowText);
				LogUtil.e("Tom", "1--flow_margin1-" + flow_margin);
				if (!service) {
					notification.contentView.setTextViewText(R.id.flow, getString(R.string.traffic_service_off));
				}
			}
			else {
				notification.contentView.setTextViewText(R.id.flow, getString(R.string.traffic_used_text));
			}

			if (!text.equals("")) {
				notification.contentView.setTextColor(R.id.flow_warning, notifyColor);
				notification.contentView.setTextViewText(R.id.flow_warning, text);
			}

			// The static counts are tested here, so equals needs them non-null; the shown code
			// assigns them only non-null values.
			if (!phoneNum.equals("0")) {
				notification.contentView.setImageViewResource(R.id.notification_call, R.drawable.call_suspect);
				notification.contentView.setTextColor(R.id.phone_text, Color.RED);
			}
			else {
				notification.contentView.setImageViewResource(R.id.notification_call, R.drawable.call_safe);
				notification.contentView.setTextColor(R.id.phone_text, Color.GRAY);
			}
			if (!smsNum.equals("0")) {
				notification.contentView.setImageViewResource(R.id.notificationiicon, R.drawable.notify_sms_icon_suspect);
				notification.contentView.setTextColor(R.id.sms_text, Color.RED);
			}
			else {
				notification.contentView.setImageViewResource(R.id.notificationiicon, R.drawable.notify_sms_icon_safe);
				notification.contentView.setTextColor(R.id.sms_text, Color.GRAY);
			}
			notification.contentView.setTextViewText(R.id.phone_text, SecurityService.phoneNum);
			notification.contentView.setTextViewText(R.id.sms_text, SecurityService.smsNum);

			// currentIconRes is whatever showNotification last chose, or 0 if showNotification has
			// not run in this instance.
			notification.icon = currentIconRes;
			// 使其不可清除
			notification.flags |= Notification.FLAG_NO_CLEAR;
			// Uses the same id 100 as showNotification, so this replaces the posted notification.
			startForeground(100, notification);
		}
	}

	/**
	 * 定时器
	 */
	public Handler timerHandler = new TimerHandler(this);

	/**
	 * 闹钟的时间间隔，毫秒
	 */
	private long weekMillis = DateUtils.WEEK_IN_MILLIS;

	/**
	 * 流量校对用定时器
	 */
	private Handler calibrateHandler = new CalibrateHandler(this);

	/**
	 * Registered in onCreate and unregistered in onDestroy. As a field initialiser it exists
	 * before onCreate runs.
	 */
	BroadcastReceiver exitReceiver = new ExitReceiver(this);

	/**
	 * Called on each network change. It saves the day's usage in trafficConfig and the shared
	 * NetworkInfoDao.todayUsed, refreshes at once, then queues another refresh through
	 * notificationDataTask, which onStartCommand creates.
	 */
	public void onNetworkChanged(NetworkInfoEntity info, boolean mobile) {
		usedForDay = info.mUsedForDay;
		trafficConfig.setTempGprsUsedForDay(usedForDay);
		NetworkInfoDao.todayUsed = usedForDay;
		networkChanged = mobile;
		updateNotification(NetworkInfoDao.todayUsed);
		handler.post(notificationDataTask);
	}

	public void onDateChanged() {
		TrafficConfigManager manager = TrafficConfigManager.getInstance();
		LogUtil.e("traffic", "日期变化了,设置流量 " + manager.getTempGprsUsedForDay());
		// The usage saved by onNetworkChanged becomes today's figure again.
		NetworkInfoDao.todayUsed = manager.getTempGprsUsedForDay();
		trafficEnabled = manager.getTrafficServiceStatus();
		if (trafficEnabled)
			updateNotification(NetworkInfoDao.todayUsed);
		// Date changes within 10 s of the last scheduled calibration are ignored. For example,
		// calls at t and t+5 s schedule one calibration, and a call at t+11 s schedules another.
		if ((System.currentTimeMillis() - lastSyncTime) > 10000) {
			LogUtil.e("1", "1");
			// CalibrateHandler ignores the message code, so only the 60 s delay matters.
			calibrateHandler.sendEmptyMessageDelayed(1, 60000);
			lastSyncTime = System.currentTimeMillis();
		}
		else
			LogUtil.e("1", "2");
	}
}
