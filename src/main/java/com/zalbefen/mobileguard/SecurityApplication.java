/*
 * Application class that wires app-wide services at startup and holds static state that other code
 * reads: the traffic float window, the antitheft overlay, tip text and flags, and the location
 * client. onCreate sets the static instance and appContext first. It then starts location, push,
 * crash and permission setup, copies bundled databases on a worker thread, builds the float window
 * params, starts services, and finally posts codes 1, 2, 4 and 5 to tickHandler, whose
 * self-rescheduling messages drive the float window, the traffic speed and periodic location. The
 * static tip methods go through instance and appContext, so they need onCreate to have run. A tip
 * becomes a toast only when inForeground or isAppInFront is false.
 */
package com.zalbefen.mobileguard;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.androidquery.AQuery;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.db.virus.EScanData;
import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;
import com.zalbefen.mobileguard.module.callrecorder.broadcast.BroadcastManager;
import com.zalbefen.mobileguard.module.callrecorder.broadcast.CallStateReceiver;
import com.zalbefen.mobileguard.module.callrecorder.controller.CallEventHandler;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.module.permission.PermissionVisitCallback;
import com.zalbefen.mobileguard.module.permission.StartStepObserver;
import com.zalbefen.mobileguard.module.statistics.StatisticsLoader;
import com.zalbefen.mobileguard.receiver.ScreenReceiver;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.service.TrafficService;
import com.zalbefen.mobileguard.service.WatchDogService;
import com.zalbefen.mobileguard.util.CrashHandler;
import com.zalbefen.mobileguard.util.FileUtils;
import com.zalbefen.mobileguard.util.Format;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.LruCacheUtil;
import com.zalbefen.mobileguard.util.ZIPUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.tmsecure.common.ITMSApplicaionConfig;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.common.TMSApplication;
import com.tencent.tmsecure.module.permission.PermissionControlConfig;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SecurityApplication extends Application {

	public static SuspectCallback primaryCallback = null;
	public static boolean isRooted;
	public static boolean servicesStarted;

	public static SuspectCallback secondaryCallback = null;
	/**
	 * floatLayoutParams, floatView and floatViewShown are shared with the drag listener and
	 * tickHandler; floatViewShown records whether floatView is attached to windowManager and is
	 * changed only by startTrafficMonitor and stopTrafficMonitor.
	 */
	static WindowManager.LayoutParams floatLayoutParams;
	static boolean floatViewShown;
	static boolean inForeground;
	static View floatView;
	public static View fullScreenView;
	private static LayoutInflater layoutInflater;
	private static AntitheftManager antitheftManager;
	private static SecurityApplication instance;
	public static boolean tipsEnabled;
	public static long cachedTime = 0;
	public static long cachedDuration = 0;
	public static Context appContext;
	public static boolean trafficMonitorEnabled;
	public static WindowManager windowManager;
	public static Vibrator vibrator;
	/**
	 * Built once when the class loads, from the external storage path at that moment.
	 */
	public static final String crashDirPath = Environment.getExternalStorageDirectory()
			.getPath() + "/crash/";
	/**
	 * Static, so it survives across uses in one process; the startup thread fills it only while it
	 * is empty.
	 */
	public static List<String> resourceFileList = new ArrayList<String>();

	public static long startTime;
	public static boolean tipsPending=false;
	public static boolean isAppInFront = false;

	public static boolean isReady = false;
	/** Set once the permission engine has been started and enabled (PermissionSettingActivity). */
	public static boolean permissionReady = false;
	
	public static LocationClient locationClient = null;
	public static String currentCity = null;
	public static String appTitle = "";
	public static String appSubtitle = "";
	public static boolean isDebugging = false;
	public static boolean isRunning = true;
	public static boolean isInitialized = false;
	public static int suspectSmsCount = 0;
	public static int suspectSmsPosition = 0;
	public static ArrayList<SuspectedSms> suspectedSmsList = new ArrayList<SuspectedSms>();
	public static TreeSet<String> whitelistPackages = new TreeSet<String>();
	private static Dialog dialog = null;
	private static View dialogView = null;
	private static boolean btnDialogCancelable = true;
	public static String tipTextPrimary = "";
	public static String tipTextSecondary = "";
	public static String tipTextTertiary = "";
	public static String tipTextQuaternary = "";
	private static int lastSmsType = 0;
	private static long lastSmsAmount = 0;
	private static int lastSpecialType = 0;
	private static int lastTipType = 0;
	private static int pendingTipType = 0;
	public static int pendingSmsCount = 0;
	public static int pendingCallCount = 0;
	
	public static ArrayList<SuspectedSms> suspectedCallList = new ArrayList<SuspectedSms>();
	public static String pendingTipText = "";
	public static String pendingTipHint = "";
	/**
	 * The URL ends with the code mapped to currentCity in LocationCode.cityCodes; AQuery delivers
	 * the JSON result by calling the method named getWeatherCallback on appContext.
	 */
	final void updateWeather() {
		final String url = ServerAddress.of("http://www.weather.com.cn/data/cityinfo/")
				+ LocationCode.cityCodes
						.get(SecurityApplication.currentCity) + ".html";
		aQuery.ajax(url, JSONObject.class,
				SecurityApplication.appContext, "getWeatherCallback");
	}
	public static SecurityApplication getInstance() {
		return instance;
	}
	/**
	 * Only type 9 does anything. Because lastSpecialType has just been set to 9, logTip then shows
	 * the toast only when inForeground or isAppInFront is false.
	 */
	public static void showSpecialTip(int type) {
		if (type == 9) {
			 lastSpecialType= type;
			tipString = appContext.getString(R.string.tip_special_interception);
			logTip(tipString, type);
		}
	}
	/**
	 * Only type 8 does anything. The amount is formatted as a size inside the message, and the tip
	 * goes out only while inForeground is false.
	 */
	public static void showSuspectSmsTip(long amount, int type) {
		if (type == 8 ) {
			lastSmsType = type;
			lastSmsAmount = amount;
			tipString = appContext.getString(
					R.string.tip_sms_interception, Format.formatFileSize(amount));
			showTipInBackground(tipString, type);
		}
	}
	public static void setSuspectCallback(SuspectCallback callback){
		primaryCallback = callback;
	}
	/**
	 * Nothing is queued: a tip skipped while both flags are true is lost.
	 */
	private void showTip(String tipText, int tipType) {
    	if (!inForeground || !isAppInFront) {
    		Toast.makeText(this, tipText, Toast.LENGTH_LONG).show();
    	}
    }
	/**
	 * Acts only while tipsPending is true. Types 3, 7 and 8 pick a message and pass it to
	 * resetTipState, type 0 clears tipsPending, and any other type is ignored.
	 */
	public static void showTipsMessage(int type) {
		Log.e("zhangsan", "showTippsMessage"+type);
		if(tipsPending) {
			if (type == 3) {
				lastTipType = type;
				String result = appContext.getString(R.string.tip_cache_clear);
				resetTipState(result, type);
			}else if (type == 7) {
				lastTipType = type;
				// Math.random() is in [0, 1), so n is in [0, 3) and the cast gives 0, 1 or 2 with
				// equal chance; for example 2.7 becomes 2 and picks the third message.
				double n = Math.random() * 3;
				int i = (int)n;
				int resId = 0;
				if(i == 0) {
					resId = R.string.tip_unsave_env1;
				}else if(i == 1) {
					resId = R.string.tip_unsave_env2;
				} else {
					resId = R.string.tip_unsave_env3;
				}
				String result = appContext.getString(resId);
				resetTipState(result, type);
			} else if (type == 8) {
				lastTipType = type;
				String result = appContext.getString(R.string.tip_traffic_over);
				resetTipState(result, type);
			} else if (type == 0) {
				tipsPending = false;
			}
		}
	}
	public static void setSecondaryCallback(SuspectCallback callback){
		secondaryCallback = callback;
	}
	/**
	 * Showing needs inForeground to be false, and that already satisfies showTip's own check.
	 */
	private static void showTipInBackground(String tip, int type) {
		if (!inForeground) {
			instance.showTip(tip, type);
		}
	}
	public static Context getAppContext() {
		return appContext;
	}
	/**
	 * Types 1, 3, 5 and 7 clear tipsPending, record the type in lastCensorType and pass the
	 * matching message to resetMemoryFlag. Type 100 also stamps the censor preferences. Any other
	 * type is ignored.
	 */
	public static void showCensorTip(int type) {
		switch (type) {
		case 1:
			SecurityApplication.lastCensorType = type;
			tipsPending = false;
			tipString = appContext.getString(R.string.file_alienation_message);
			resetMemoryFlag(tipString, lastCensorType);
			break;
		case 3:
			tipString = appContext.getString(R.string.file_security_message);
			SecurityApplication.lastCensorType = type;
			tipsPending = false;
			resetMemoryFlag(tipString, lastCensorType);
			break;
		case 5:
			SecurityApplication.lastCensorType = type;
			tipsPending =  false;
			tipString = appContext.getString(R.string.file_pornography_message);
			resetMemoryFlag(tipString, lastCensorType);
			break;
		case 7:
			SecurityApplication.lastCensorType = type;
			tipsPending = false;
			tipString = appContext.getString(R.string.file_suspect_message);
			resetMemoryFlag(tipString, lastCensorType);
			break;
		case 100:
			SharedPreferences preferences = appContext.getSharedPreferences("censor", Context.MODE_PRIVATE);
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The timestamp uses the pattern yyyy-MM-dd HH:mm:ss in the default time zone and is
			// committed synchronously.
			preferences.edit().putString("lastUpdate", dateFormat.format(new Date())).commit();
			SecurityApplication.lastCensorType = type;
			// isFirstCensor defaults to true when the key is absent, so the first-run message is
			// chosen until something stores false.
			boolean isFirstCensor = appContext.getSharedPreferences("censor", Context.MODE_PRIVATE).getBoolean("isFirstCensor", true);
			if (isFirstCensor) {
				tipsPending = false;
				tipString = appContext.getString(R.string.file_finished_first_message);
			} else {
				tipsPending = false;
				tipString = appContext.getString(R.string.file_finished_message);
			}
			
			resetMemoryFlag(tipString, lastCensorType);
			break;
		}
	}
	/**
	 * Returns without a toast only when inForeground and isAppInFront are both true and
	 * lastSpecialType is non-zero.
	 */
	private static void logTip(String tip, int type) {
		if (!inForeground || !isAppInFront
				|| lastSpecialType == 0) {
			Log.e("zhangsan", "false");
			instance.showTip(tip, type);
		}
	}
	public static void releaseResources() {

	}
	/**
	 * lastTipType is cleared on every call, so after showTipsMessage returns it is 0 even though
	 * the caller has just set it.
	 */
	private static void resetTipState(String tip, int type) {
		lastTipType = 0;
		if(!inForeground ) {
			instance.showTip(tip, type);
		}
	}
	/**
	 * lastCensorType is cleared only when both foreground flags are true; otherwise it keeps the
	 * last censor type and the tip is shown.
	 */
	private static void resetMemoryFlag(String tip, int type) {
		Log.e("zhangsan", "isMemoryAdded");
		if(inForeground && isAppInFront) {
		lastCensorType = 0;
		
		} else {
			instance.showTip(tip, type);
		}
	}
	/**
	 * Each call inflates a new full-screen float_layout into floatMaskView, which
	 * showAntitheftOverlay checks before it adds the mask. A TYPE_SYSTEM_ALERT window needs the
	 * system alert window permission, and addView throws without it.
	 */
	public static void showFloatView() {
		floatMaskView = View.inflate(appContext, R.layout.float_layout, null);
		floatWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		params.format = PixelFormat.RGBA_8888; // 使用图片透明
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		if (!floatMaskView.isShown()) {
			floatWindowManager.addView(floatMaskView, params);
		}
	}
	/**
	 * Enables the antitheft manager on every call, but adds the mask only when neither overlay is
	 * on screen; a null view means it has never been created.
	 */
	public static void showAntitheftOverlay() {
		antitheftManager.setEnabled(true);
		if ((fullScreenView == null || !fullScreenView.isShown())&&(floatMaskView == null || !floatMaskView.isShown())) {
		showFullScreenOverlay();
		}
	}
	/**
	 * Builds the antitheft mask with the current wallpaper as its background. Its touch area
	 * consumes every event and, on finger up, calls showFloatView to stack float_layout above it.
	 */
	public static void showFullScreenOverlay() {
		fullScreenView = View.inflate(appContext, R.layout.antitheft_mask_bg,
				null);
		LinearLayout surfaceLayout 
		= (LinearLayout) fullScreenView.findViewById(R.id.antitheft_mask_surface_bg);
		surfaceLayout.setBackgroundDrawable(WallpaperManager.getInstance(appContext).getDrawable());


		View view = fullScreenView.findViewById(R.id.antitheft_mask_touch);
		view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					showFloatView();
					break;
				default:
					break;
				}
				return true;
			}
		});
		floatWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		params.format = PixelFormat.RGBA_8888; // 使用图片透明
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		if (!fullScreenView.isShown()) {
			floatWindowManager.addView(fullScreenView, params);
		}
	}
	/**
	 * Scratch string shared by all the tip methods; each call overwrites it before showing.
	 */
	private static String tipString="";

	/**
	 * Called on the Timer thread started in onCreate, once per second until the manager reports
	 * enabled. If init has not finished and no init thread is running, initPermissionControl runs
	 * on a new thread.
	 */
	final void initPermission() {
	
		// The finally block clears the flag even when initPermissionControl throws, so a later
		// timer tick can start a new attempt; compareAndSet keeps at most one init thread running
		// at a time.
		if (permissionControl.isFinishInit()) {
			permissionControl.setEnable(true);
		} else if (permissionInitRunning.compareAndSet(false, true)) {
			new Thread() {
				@Override
				public void run() {

					try {
						initPermissionControl();
					} finally {
						permissionInitRunning.set(false);
					}
				}

			}.start();
		}
	}
	/**
	 * Builds the config from the stored permission table and initialises the manager with a
	 * StartStepObserver. Only step 6 with isPassed set installs the callback and enables the
	 * manager here; steps 1, 2 and any other step leave it as it is, and the onCreate timer keeps
	 * retrying.
	 */
	final void initPermissionControl() {

		final List<PermissionTableItem> all = PermenentData.getInstance()
				.getPermissions();
		PermissionControlConfig config = new PermissionControlConfig(all,
				null);

		StartStepObserver observer = new StartStepObserver(getApplicationContext());
		permissionControl.init(observer, config);
		switch (observer.getStep()) {
		case 1:
		case 2:
			break;
		case 6:
            if (observer.isPassed()) {
                permissionControl.setCallback(new PermissionVisitCallback());
                permissionControl.setEnable(true);
            }
			break;
		}
	}
	/**
	 * True only when the updateSuccess flag is set and the day part of MMdd is 5 or more. Example:
	 * MMdd text ending in 12 parses to 12, and 12 >= 5 gives true; text ending in 03 gives false.
	 */
	final boolean isUpdateDue() {
		boolean property = getSharedPreferences("SubSafeChannel_Is_Update_Success", Context.MODE_PRIVATE).getBoolean("updateSuccess", false);
		boolean isUpdateDue = false;
		if(property) {
			String substring = new SimpleDateFormat("MMdd").format(new Date(System.currentTimeMillis()));
			Integer.parseInt(substring.substring(0, 2));
			isUpdateDue =  Integer.parseInt(substring.substring(2, 4)) >= 5;
		 }
		return isUpdateDue;
	}
	// 1: foreground/float window check, 2: keep-alive tick, 3: traffic speed refresh,
	// 4: daily update check, 5: periodic location request
	Handler tickHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The no-argument Handler binds to the looper of the thread that constructs the
			// application, normally the main thread, so the view updates below run on that looper.
			switch (msg.what) {
			case 1:
				isAppInFront = isForegroundInHomeList();
				// The float window follows the float-window setting: it is attached when the
				// setting is on and the window is not shown, and removed when the setting is off.
				// startTrafficMonitor also requires trafficMonitorEnabled.
				if (ConfigManager.getInstance(SecurityApplication.this).isFloatWindowOn()) {
					if (!floatViewShown) {
						startTrafficMonitor();
					}
				} else if (floatViewShown) {
					stopTrafficMonitor();
				}
				if (isForegroundInHomeList()) {
					if (ConfigManager.getInstance(SecurityApplication.this).isHomeTipOn()) {
					}
				} else if (inForeground) {
					inForeground = false;
				}
				// Code 1 reschedules every second without checking isTicking, unlike codes 2 to 5.
				SecurityApplication.this.tickHandler.sendEmptyMessageDelayed(1, 1000L);
				break;
			case 2:
				// Removing pending copies first means a repeated send leaves one chain for this
				// code instead of two.
				removeMessages(2);
				if (isTicking) {
					sendEmptyMessageDelayed(2, 5000L);
				}
				break;
			case 3:
				removeMessages(3);
				if (isTicking && floatViewShown) {
					if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
						// Bytes received plus sent since boot. The change since the last sample is
						// divided by 3 for the three-second period: 3,000,000 then 3,030,000 gives
						// 30,000 / 3 = 10,000 bytes per second. A total below the last sample
						// shows 0.0B/S.
						long totalBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
						if (totalBytes < lastTrafficBytes) {
							((TextView) floatView.findViewById(R.id.float_speed_text)).setText("0.0B/S");
						} else {
							((TextView) floatView.findViewById(R.id.float_speed_text))
									.setText(Format.formatFileSize((totalBytes - lastTrafficBytes) / 3L) + "/S");
						}
						lastTrafficBytes = totalBytes;
					} else {
						((TextView) floatView.findViewById(R.id.float_speed_text)).setText("0.0B/S");
					}
					// Rescheduling stops once the float window is hidden or isTicking is false;
					// startTrafficMonitor restarts the chain with a fresh baseline.
					sendEmptyMessageDelayed(3, 3000L);
				}
				break;
			case 4:
				removeMessages(4);
				if (isTicking) {
					if (inForeground && isUpdateDue()) {
					}
					// 86,400,000 ms is 24 hours.
					sendEmptyMessageDelayed(4, 86400000L);
				}
				break;
			case 5:
				removeMessages(5);
				if (isTicking) {
					if (inForeground) {
						locationClient.c();
					}
					// 10,800,000 ms is 3 hours; a new location request is made only while
					// inForeground is true, but the timer keeps running either way.
					sendEmptyMessageDelayed(5, 10800000L);
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Written by the drag listener with the last snapped position, under flow_lastx and
	 * flow_lasty.
	 */
	SharedPreferences floatingPrefs;
	/**
	 * Gates codes 2 to 5; once false, their chains end on their next message.
	 */
	boolean isTicking = true;
	private int tickCount = 1;
	private AQuery aQuery;
	private EyesProtect eyesProtect;
	private SharedPreferences defaultPrefs;
	private boolean isWatchDogOpen;
	private List<String> homeAppPackages;
	String currentProcessName;
	private ActivityManager activityManager;
	private double latitude;
	private double longitude;
	private String address;
	private int screenHeight;
	int screenWidth;
	/**
	 * Last traffic total sampled by startTrafficMonitor or code 3; the speed is computed against
	 * it.
	 */
	long lastTrafficBytes;

	PermissionManager permissionControl;
	/**
	 * Guards initPermission so overlapping timer ticks start at most one init thread.
	 */
	private final AtomicBoolean permissionInitRunning = new AtomicBoolean(false);
	private PermissionManager permissionManager;
	public EScanData scanData;
	/**
	 * Created during field initialisation and registered with locationClient in onCreate.
	 */
	public SecurityApplication$MyLocationListenner locationListener = new SecurityApplication$MyLocationListenner(this);

	public SecurityApplication$NotifyLister notifyListener = null;
	private CallEventHandler callEventHandler = new CallEventHandler();
	private CallStateReceiver callStateReceiver =  CallStateReceiver.getInstance(this);
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public static int callCount = 0;
	public static int smsCount = 0;
	private static WindowManager floatWindowManager = null;
	private static View floatMaskView = null;
	static int statusBarHeight = 0;
	/**
	 * Collects the package of each activity that answers the MAIN action with the HOME category,
	 * that is the installed launchers. A package with several such activities appears more than
	 * once, which does not affect contains().
	 */
	private List<String> queryHomeApps(){
		List<String> homeApps = new ArrayList<String>();
		PackageManager pm = getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo:resolveInfos){
			homeApps.add(resolveInfo.activityInfo.packageName);
		}
		return homeApps;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Only a shown window is re-snapped. Example: x 540 on a 1080-wide screen becomes 960
		// after a change to 1920 wide, and stays on the right with its icon visible.
		if(floatViewShown) {

			DisplayMetrics dm = getResources().getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
			if(floatLayoutParams.x >= 0) {
				floatLayoutParams.x = screenWidth/2;
			} else {
				floatLayoutParams.x = -(screenWidth/2);
			}

			if(floatLayoutParams.x > 0){
				floatView.findViewById(R.id.iv_float_dismiss).setVisibility(View.GONE);
				floatView.findViewById(R.id.iv_float_icon).setVisibility(View.VISIBLE);
			}else{
				floatView.findViewById(R.id.iv_float_dismiss).setVisibility(View.VISIBLE);
				floatView.findViewById(R.id.iv_float_icon).setVisibility(View.GONE);
			}
			if (floatView.isShown()) {
				windowManager.updateViewLayout(floatView,
						floatLayoutParams);
			}
		}
	}
	/**
	 * Above API 20 it takes the process name of the first entry from getRunningAppProcesses;
	 * otherwise it takes the package of the top activity of the first running task. It returns
	 * true when that name is in homeAppPackages, so it needs onCreate to have filled that list.
	 */
	@SuppressLint("NewApi")
	public boolean isForegroundInHomeList() {
		if(activityManager==null) {
			activityManager = (ActivityManager)getAppContext().getSystemService("activity");
		}
		if(Build.VERSION.SDK_INT>20) {
			currentProcessName = activityManager
					.getRunningAppProcesses().get(0).processName;
		}else{
			currentProcessName = activityManager
					.getRunningTasks(1).get(0).topActivity.getPackageName();
		}
		return homeAppPackages.contains(currentProcessName);
	}
	public void checkTipState() {
		if (inForeground) {
		}
	}
	
	public void checkTrafficMonitor() {
    	if (!trafficMonitorEnabled || inForeground) {
    	}
    }
	/**
	 * The baseline is taken before the first code 3 message, so the first reading covers only the
	 * time since the window was attached.
	 */
	public void startTrafficMonitor() {
		if (trafficMonitorEnabled && !floatViewShown) {
			lastTrafficBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
			windowManager.addView(floatView, floatLayoutParams);
			floatViewShown = true;
			tickHandler.sendEmptyMessage(3);
		}
		
	}
	public void stopTrafficMonitor() {
		if(floatViewShown) {
			windowManager.removeView(floatView);
			floatViewShown = false;
		}
	}
	public void stopTicking() {
	}
	public void resetTickCount() {
		this.tickCount = 1;
	}
	
	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public String getAddress() {
		return this.address;
	}
	public Handler getMainHandler() {
		return this.mainHandler;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * callCount and smsCount are static, so the counts are stored for the whole process, and only
	 * when no launcher is in front; the tip is attempted either way.
	 */
	public void setSuspectCounts(int callCount, int smsCount) {
	    if(!isForegroundInHomeList()) {
	    	this.callCount = callCount;
	    	this.smsCount = smsCount;
	    }
	    showSuspectCountTip(callCount, smsCount);
	}
	
	private void showSuspectCountTip(int callCount, int smsCount){
		LogUtil.debug("zhangsan", "xxxxxxxxxxx 3");
        // When both counts are positive the combined template gets the SMS count first and the
        // call count second. Every branch clears tipsPending, including the one where both counts
        // are zero.
        if(callCount > 0 && smsCount > 0){
        	tipsPending = false;
			tipString = getString(R.string.template_suspected_single_block_notice, smsCount, callCount);
			showTip(tipString, 2);
		} else if (callCount > 0) {
			tipsPending = false;
			tipString = getString(R.string.template_suspected_call_notice, callCount);
			showTip(tipString, 1);
		} else if(smsCount > 0){
			tipsPending = false;
			tipString = getString(R.string.template_suspected_sms_notice, smsCount);
			showTip(tipString, 2);
		
		} else {
			tipsPending = false;
		}
        
	}
	
	public void setPermissionManager(PermissionManager permissionManager) {
		this.permissionManager = permissionManager;
	}

	/**
	 * Copies in 1024-byte chunks until read returns 0 or -1, then closes both streams; if read or
	 * write throws, neither stream is closed here.
	 */
	public void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] data = new byte[1024];
 
        while (true) {
            int count = in.read(data);
            if (count <= 0){
                break;
            }
            out.write(data, 0, count);
        }
        in.close();
        out.close();
    }
	private void initLocationOption() {
		LocationClientOption locationOption = new LocationClientOption();
		locationOption.a(true);
		locationOption.a("bd09ll");
		locationOption.c("com.baidu.location.service_v2.9");
		locationOption.b(true);
		locationOption.b("all");
		locationOption.a(3000);
		locationOption.b(2);
		locationOption.c(10);
		locationOption.c(true);
		// Needs locationClient to be created first; onCreate calls this right after creating it
		// and before the first c() call.
		locationClient.setLocOption(locationOption);
	}
	
	public static long lastTrafficTime = 0;
	public static int lastCensorType = 0;
	public static boolean censorEnabled = false;

	@Override
	public void onCreate() {
		// instance and appContext are set before anything else because the static tip methods and
		// the location listener reach the application through them.
		instance = this;
		appContext = getApplicationContext();
		startTime = System.currentTimeMillis();

		aQuery = new AQuery(this);
		
		
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(this.locationListener);

		initLocationOption();
		locationClient.c();

		super.onCreate();

		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		LogUtil.setup(this, false);
		isInitialized = false;
		StatisticsLoader.configure();
		CrashHandler.getInstance().init(getApplicationContext());
		
        homeAppPackages = queryHomeApps();
		// scanData stays null until this worker thread assigns it, so other code may see null
		// right after startup.
		new Thread(new Runnable(){
			@Override
			public void run() {
				scanData =  new EScanData(getApplicationContext());
				scanData.reopenDatabase();
				try{
					String path = appContext.getFilesDir().getParent()+File.separator+"databases";
					File file = new File(path, "pseduo.db");
					// The database is copied only when the target file is missing, so later starts
					// skip the copy.
					if(!file.exists()) {
						Context context = getBaseContext();
						InputStream is = context.getAssets().open("pseudo/pb.db");
						FileOutputStream os = new FileOutputStream(file);
						copyStream(is, os);
					}
					InputStream ins = getAssets().open("db/regions.bin");
					try {
					File destDir = getDatabasePath("regions.db").getParentFile();
					// The regions archive is unzipped only when regions.db is absent, and the
					// finally block closes the asset stream on both paths.
					if(!new File(destDir, "regions.db").exists()){
						ZIPUtils.unzip(ins, destDir.getAbsolutePath());
					}
					} finally {
						ins.close();
					}
					// resourceFileList is static, so checking that it is empty keeps a second run
					// in the same process from adding every line again.
					if(resourceFileList.size() == 0){
						Resources res = getResources();
						try {
							FileUtils.readLines(res.openRawResource(R.raw.blocked_modal_word),resourceFileList);
							FileUtils.readLines(res.openRawResource(R.raw.blocked_number),resourceFileList);
						} catch (Resources.NotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}			
		}).start();
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		floatingPrefs = getSharedPreferences(
				"floating_window_config", Context.MODE_PRIVATE);
		appTitle = getString(R.string.app_name_longer);
		appSubtitle = getString(R.string.app_name_longer);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// the traffic float window, shown and hidden by tick code 1; on the right edge, its icon shown
		floatView = layoutInflater.inflate(R.layout.float_layout, null);
		// FLAG_NOT_FOCUSABLE lets key input go to the windows below while the float window floats
		// on top.
		floatLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
		floatLayoutParams.x = screenWidth / 2;
		
		TMSApplication.init(this, SecurityService.class,
				new ITMSApplicaionConfig() {

					@Override
					public HashMap<String, String> config(
							Map<String, String> baseConfig) {
						// Returns a copy of the base configuration with no entries added or
						// changed.
						return new HashMap<String, String>(
								baseConfig);
					}
				});
		// 权限管理的初始化
		SharedPreferences informationPrefs = null;
		informationPrefs = getSharedPreferences("permission", Context.MODE_PRIVATE);
		boolean permissionSettingOn = informationPrefs.getBoolean("permission_setting", false);
		permissionControl = ManagerCreator
                .getManager(PermissionManager.class);
		// The retry timer runs only when permission_setting is true; its first tick comes after
		// 100 ms and the next ones every second.
		if(permissionSettingOn) {
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run () {
					// cancel stops later ticks but not the current one, so initPermission still
					// runs once more on the tick that sees the manager enabled.
					if (permissionControl.isEnable()) {
						timer.cancel();
					}
					initPermission();
				}
			}, 100L, 1000L);
		}
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // 注册广播
        registerReceiver(new ScreenReceiver(), intentFilter);
		eyesProtect = EyesProtect.getInstance(appContext);
		eyesProtect.init();
		
		antitheftManager = AntitheftManager.getInstance(this);
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		isWatchDogOpen = defaultPrefs.getBoolean("priva_open", false);
		Log.d("lisi", " isOpen---------->" + isWatchDogOpen);
		// WatchDogService starts only when priva_open is true, while TrafficService starts on
		// every launch.
		if(isWatchDogOpen) {
			startService(new Intent(getApplicationContext(), WatchDogService.class));
		} 
		startService(new Intent(this, TrafficService.class));
		callEventHandler.load();
		BroadcastManager.getInstance().register(CallStateReceiver.getInstance(this));

		LogUtil.error("zhaoliu", "mCallHandler.load()");
		// Image loading runs at thread priority 3, keeps one cached size per image in memory,
		// names disk cache files by MD5 and serves the newest request first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)  
        .threadPriority(3)  
        .denyCacheImageMultipleSizesInMemory()  
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())  
        .tasksProcessingOrder(QueueProcessingType.LIFO)  
        .build(); 
		ImageLoader.getInstance().init(config);
		// Code 3 is not posted here; startTrafficMonitor starts that chain when the float window
		// is attached.
		for (int code : new int[] {1, 2, 4, 5}) {
			tickHandler.sendEmptyMessage(code);
		}
	}
	   //当系统内存不足的时候回调该方法
    @Override 
    public void onLowMemory() { 
            super.onLowMemory();
            // Both LRU caches are cleared to return memory when the system signals low memory.
            LruCacheUtil.clearKeyCache();
            LruCacheUtil.clearIconCache();
    } 
}
