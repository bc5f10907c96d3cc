/*
 * Hosts the home screen. It wires the feature tiles to their screens, decides whether the login
 * icon should open the login page, shows a message badge, runs a rotating ad banner and holds the
 * readout for memory optimization. onCreate starts a background root check, looks up views in
 * initView, starts the guard and security services while the application's trafficMonitorEnabled
 * flag is false, loads login and device details, and builds the banner in initData. onResume
 * registers the message receiver when none is held, refreshes the badge and the registration views
 * and starts the three-second banner timer, and onStop removes the receiver and the timer.
 * Package-visible fields such as scannedSize, usedMemoryBytes, remainingPercent, percentText and
 * optimizeButton are shared with the numbered helper classes, which change them on the UI thread.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.adapter.home.AdAdapter;
import com.zalbefen.mobileguard.adapter.home.AdAdapter.AdImageChangedListener;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.callrecorder.broadcast.DefaultBroadcastReceiver;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.Configuration;
import com.zalbefen.mobileguard.module.optimize.IClearListener;
import com.zalbefen.mobileguard.module.optimize.ILoadListener;
import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.support.ArcProgress;
import com.zalbefen.mobileguard.support.BadgeView;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.Utils;
import com.zalbefen.mobileguard.ui.backup.NewBackupActivity;
import com.zalbefen.mobileguard.ui.home.MainActivity;
import com.zalbefen.mobileguard.ui.login.GetFlowActivity;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.ui.login.UserRegistFirstActivity;
import com.zalbefen.mobileguard.ui.permission.old.NewPermissionActivity;
import com.zalbefen.mobileguard.ui.skyprotect.VipPreferenceManager;
import com.zalbefen.mobileguard.ui.softmanager.SoftManagerActivity;
import com.zalbefen.mobileguard.ui.speed.InternetSpeedActivity;
import com.zalbefen.mobileguard.ui.traffic.TrafficMainActivity;
import com.zalbefen.mobileguard.ui.virus.ScanMainActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.LruCacheUtil;
import com.zalbefen.mobileguard.util.LruCacheUtil.CacheKeyIcon;
import com.zalbefen.mobileguard.util.SystemManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class NewMainCircleActivity extends Activity implements View.OnClickListener {

    // 标记用户是否登陆
    public static boolean needLogin = true;
    // 标记是否用root权限运行
    public static int hasRoot = 2;

    // 查询数量徽章显示
    public static int firstBadgeCount = 0;
    /**
     * initBadgeView sets this from SecurityService.phoneNum and sets firstBadgeCount from smsNum.
     */
    public static int secondBadgeCount = 0;
    /**
     * 用来产生虚化效果的bitmap
     */
    private static Bitmap blurBitmap;

    // 模糊背景图
    Bitmap blurredBackground;
    // 内存优化相关
    List<OptimizeAppEntry> loadedEntries;
    /**
     * Created empty in onCreate. Each finished load appends its whole list, so earlier lists stay
     * here next to the latest one.
     */
    List<List<OptimizeAppEntry>> loadedEntryGroups;
    private SystemManager systemManager;

    DialogFactory dialogFactory;// 模块化对话框类
    long totalMemory;
    /**
     * Used memory in bytes, set by Click2Optimize and used as the denominator of the scan
     * percentage.
     */
    long usedMemoryBytes;
    private long freeMemory;// 空闲存储
    /**
     * Value shown in percentText. It is 0 when initView displays it, and the scan and clear
     * helpers change it later.
     */
    long remainingPercent;

    long usedPercentage;
    /**
     * Running byte total of scanned apps. Only sizes of zero or more are added to it.
     */
    long scannedSize;

    TextView percentText;
    TextView optimizeButton;// 优化文本
    private LinearLayout mainLayout, speedLayout, softManagerLayout, scanLayout, trafficLayout, callQueryLayout;
    LinearLayout infoLayout;

    private ArcProgress arcProgress;

    private TextView registerText;
    TextView infoText; // 活动信息

    // 滚动广告栏相关
    ViewPager adViewPager;
    /**
     * startAutoScroll replaces this on every call, and stopAutoScroll shuts down whichever
     * executor is current.
     */
    private ScheduledExecutorService scrollExecutor;
    List<ImageView> adImages;
    List<View> indicatorViews;
    private List<View> selectedIndicators;
    private ImageView loginIcon, settingIcon;
    private VipPreferenceManager vipPreferences;
    private boolean isLoggedIn = true;
    private View indicatorFirst, indicatorSecond, indicatorThird, indicatorFourth, indicatorFifth;
    private LoginConfigguration loginConfig = null;
    private String imsi;
    private String imei;
    /**
     * Snapshots of the stored phone IMSI and number taken once in onCreate. The login icon handler
     * compares against these copies, not against values reloaded at click time.
     */
    private String savedImsi, savedAccount;
    ProgressDialog progressDialog;
    private Configuration configuration;

    public int totalCount = 0; // 消息总数+电话总数
    public int alertCount = 0;
    NewMainCircleActivity$MessageChangeReceiver messageReceiver;
    private BadgeView badgeView;
    ImageView getFlowIcon;
    private long lastUpdateTime = 0L;// 上次更新时间
    private boolean optimizing = false; // 识别当前是否正在优化

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 10 must match the startActivityForResult call for the settings icon. Other codes
        // and results only reach the superclass call.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            LogUtil.error("1", "结束");
            NewMainCircleActivity.this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Two ids open ScanMainActivity and two open InternetSpeedActivity. Ids not listed,
        // including the optimize button's, fall to default and do nothing.
        switch (v.getId()) {
            case R.id.cricle_login_icon:
                // needLogin starts from isLoggedIn (true until a login succeeds: LoginMainActivity
                // then stores false), and either check below can still set it to true.
                if (isLoggedIn) {
                    NewMainCircleActivity.needLogin = true;
                } else {
                    NewMainCircleActivity.needLogin = false;
                }
                // An empty stored IMSI skips this check. Only a stored IMSI that differs from the
                // current one forces login.
                if (!TextUtils.isEmpty(savedImsi) && !savedImsi.equals(imsi)) {
                    NewMainCircleActivity.needLogin = true;// 判断设备变更
                }
                if (TextUtils.isEmpty(savedAccount)) {
                    NewMainCircleActivity.needLogin = true;// 判断configure是否有手机号
                }
                // Example: a stored success (false), the same IMSI and a saved number leave
                // needLogin false, so only the toast appears.
                if (needLogin) {
                    startActivity(new Intent(getApplicationContext(), LoginMainActivity.class));
                } else {
                    Toast.makeText(NewMainCircleActivity.this, "已登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.setting_icon:
                startActivityForResult(new Intent(getApplicationContext(), MainSetting.class), 10); // 设置页返回RESULT_OK时关闭本页
                break;
            case R.id.process_manager_layout:
                startActivity(new Intent(NewMainCircleActivity.this, MainActivity.class));
                break;
            case R.id.traffic_layout:
                startActivity(new Intent(getApplicationContext(), TrafficMainActivity.class));
                break;
            case R.id.sms_manager_layout:
                startActivity(new Intent(NewMainCircleActivity.this, SoftManagerActivity.class)); // 应用管理
                break;
            case R.id.scan_layout:
                startActivity(new Intent(NewMainCircleActivity.this, ScanMainActivity.class));
                break;
            case R.id.internet_speed_layout:
                startActivity(new Intent(NewMainCircleActivity.this, InternetSpeedActivity.class));
                break;
            case R.id.call_query_layout:
                startActivity(new Intent(NewMainCircleActivity.this, CallQuiryActivity.class));
                break;

            case R.id.cricle_register_text:
                startActivity(new Intent(NewMainCircleActivity.this, UserRegistFirstActivity.class));
                break;
            case R.id.circle_security_manager_layout:
                startActivity(new Intent(NewMainCircleActivity.this, ScanMainActivity.class));
                break;
            case R.id.circle_backup_manager_layout:
                startActivity(new Intent(NewMainCircleActivity.this, NewBackupActivity.class));

                break;
            case R.id.circle_permission_manager_layout:
                startActivity(new Intent(NewMainCircleActivity.this, NewPermissionActivity.class));
                break;
            case R.id.circle_speed_entry:
                startActivity(new Intent(NewMainCircleActivity.this, InternetSpeedActivity.class));
                break;
            // This entry opens the login page directly, without the checks used for the login
            // icon.
            case R.id.circle_login_entry:
                startActivity(new Intent(NewMainCircleActivity.this, LoginMainActivity.class));
                break;
            case R.id.get_flow_icon:  // 抢免流流量包
                startActivity(new Intent(NewMainCircleActivity.this, GetFlowActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * initView has to run before anything that reads its view fields. The info text branch and
     * initData both rely on views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置layout文件
        setContentView(R.layout.new_main_circle_layout);
        Log.d("devone", "进入到这个方法了---->newMaincricleoncreat");
        // 获取root权限
        new Thread(new NewMainCircleActivity$1(this)).start();
        //初始化view
        initView();
        // Once the flag is true, later creations of this screen skip starting the two services.
        if (!SecurityApplication.trafficMonitorEnabled) {
            Intent service = new Intent(this, GuardService.class);
            startService(service);
            service = new Intent(this, SecurityService.class);
            startService(service);
            SecurityApplication.trafficMonitorEnabled = true;
            ((SecurityApplication) getApplication()).stopTicking();
        }
        /**
         * 自动加载微点配置信息
         */
        configuration = ConfigManager.getConfiguration(NewMainCircleActivity.this);
        vipPreferences = VipPreferenceManager.getInstance(NewMainCircleActivity.this);
        // A missing preference reads as true, and then needLogin is set to true below; a
        // successful login stores false.
        isLoggedIn = vipPreferences.getBoolean("isLoginSuccess", true);

        // Read once here. The login checks in onClick use the values taken from it, while the
        // activity text and the registration state below are read again from a fresh lookup.
        loginConfig = com.zalbefen.mobileguard.communicate.ConfigManager.getLoginConfig(getApplicationContext());

        // imsi takes getImsi's result. It is compared with the stored phone IMSI to detect a
        // change of device.
        imsi = SystemManager.getImsi(getApplicationContext());
        imei = SystemManager.getImei(getApplicationContext());

        savedImsi = loginConfig.getPhoneImsi();
        savedAccount = loginConfig.getPhoneNum();

        Log.d("devtwo", "isLoginSuccessful: " + isLoggedIn);

        systemManager = SystemManager.getInstance(getApplicationContext());
        // 存储所有的应用ApkAppEntry组
        loadedEntryGroups = new ArrayList<List<OptimizeAppEntry>>();

        // The badge is attached to the sms_indicator image and must exist before onResume, which
        // shows or hides it.
        ImageView targetView = (ImageView) findViewById(R.id.sms_indicator);
        //徽章加载
        badgeView = new BadgeView(this, targetView);
        if (progressDialog == null) {
            // 创建一个等待框
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(false);
        }
        //进入登陆界面
        if (isLoggedIn) { // 判断是否登录成功过
            NewMainCircleActivity.needLogin = true;
        } else {
            NewMainCircleActivity.needLogin = false;
        }
        // These checks repeat the ones in onClick, so the two places must be changed together to
        // keep the login decision the same.
        if (!TextUtils.isEmpty(savedImsi) && !savedImsi.equals(imsi)) {
            NewMainCircleActivity.needLogin = true;// 判断设备变更
        }
        if (TextUtils.isEmpty(savedAccount)) {
            NewMainCircleActivity.needLogin = true;// 判断configure是否有手机号
        }
        if (NewMainCircleActivity.needLogin) {
        }

        // When the activity text is empty, a NewMainCircleActivity$MyActivityThread starts on a
        // new thread. When it is present, it is shown only to users who are not registered.
        String activityInfo =
                com.zalbefen.mobileguard.communicate.ConfigManager.getLoginConfig(NewMainCircleActivity.this)
                        .getActivityContent();
        LogUtil.error("devthree", "activityInfo1" + activityInfo);
        if (TextUtils.isEmpty(activityInfo)) {
            LogUtil.error("devthree", "activityInfo2" + activityInfo);
            new Thread(new NewMainCircleActivity$MyActivityThread(this)).start();
        } else {
            LogUtil.error("devthree", "activityInfo3" + activityInfo);
            if (!com.zalbefen.mobileguard.communicate.ConfigManager.getLoginConfig(NewMainCircleActivity.this)
                    .isRegistered()) {
                infoLayout.setVisibility(View.VISIBLE);
                infoText.setText(activityInfo);
            }
        }
        // Builds the banner images and indicators before onResume starts the scroll timer.
        initData();
        // 设置监听器，是微点随手机开机而启动
        getPackageManager().setComponentEnabledSetting(
                new ComponentName(this, DefaultBroadcastReceiver.class),
                configuration.isConfigAutoBootEnabled() ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // onCreate always creates this dialog, so the check mainly guards against a failed
        // onCreate, and dismiss runs whether or not the dialog is showing.
        if (progressDialog != null)

            progressDialog.dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("devone", "进入到这个方法了---->onNewIntent");
    }

    /**
     * A new receiver is created and registered on resume when none is registered, and it is
     * unregistered in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (messageReceiver == null) {
            // 注册消息接收器
            messageReceiver = new NewMainCircleActivity$MessageChangeReceiver(this, this);
            // 动态注册广播接收器
            messageReceiver.register("com.zalbefen.countreceiver");
        }
        // Both counts are parsed on every resume, and a null or non-numeric value throws
        // NumberFormatException. Any positive count shows the badge.
        if (Integer.parseInt(SecurityService.phoneNum) > 0 || Integer.parseInt(SecurityService.smsNum) > 0) {
            initBadgeView();
        } else {
            badgeView.hide();
        }
        // Refreshed here so that a login finished on another screen is seen by the next tap on the
        // login icon.
        isLoggedIn = vipPreferences.getBoolean("isLoginSuccess", true);

        //判断是否注册了
        if (com.zalbefen.mobileguard.communicate.ConfigManager.getLoginConfig(NewMainCircleActivity.this)
                .isRegistered()) {
            registerText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
        }
        // Restarts the banner timer each time the screen comes back, after onStop shut it down.
        startAutoScroll();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(messageReceiver);
        // Clearing the field is what lets the next onResume register a new receiver.
        messageReceiver = null;
        stopAutoScroll();
        super.onStop();
    }

    /**
     * Returns the bitmap cached under "bjblur.jpg" when the lookup finds one. Otherwise it
     * snapshots the window's decor view through its drawing cache, crops the snapshot, stores the
     * crop in the static blurBitmap and in the cache, and returns it.
     */
    public Bitmap captureBlurredBackground(Activity activity) {
        if (LruCacheUtil.getOrPutIcon(new CacheKeyIcon("bjblur.jpg"), blurBitmap) == null) {

            // get the root view of current activity
            View view = activity.getWindow().getDecorView();

            // create share cache for view
            view.setDrawingCacheEnabled(true);

            // build cache
            view.buildDrawingCache();

            // save the cache flag and enable caching
            boolean willNotCache = view.willNotCacheDrawing();
            // Caching is forced on for the capture, and the saved setting is restored after the
            // crop.
            view.setWillNotCacheDrawing(false);

            // save background color of origin view
            int color = view.getDrawingCacheBackgroundColor();
            // disable background color to get pure bitmap
            view.setDrawingCacheBackgroundColor(0);

            // A cache built with a non-zero background colour is thrown away and rebuilt, so the
            // snapshot uses the transparent background set above.
            if (color != 0) {
                view.destroyDrawingCache();
            }
            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();

            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible frame is taken as the status bar height.
            int statusBarHeight = frame.top;

            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            int height = activity.getWindowManager().getDefaultDisplay().getHeight();

            // The crop starts one status bar height down and is three heights shorter than the
            // display. Example: a 1280-pixel display with a 50-pixel bar keeps rows 50 to 1179,
            // which is 1130 rows. createBitmap throws IllegalArgumentException if the area passes
            // the edge of the cached bitmap.
            blurBitmap = Bitmap.createBitmap(cacheBitmap, 0, 1 * statusBarHeight, width, height - 3 * statusBarHeight);

            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            // recover the background color of origin view
            view.setDrawingCacheBackgroundColor(color);

            Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            view.destroyDrawingCache();

            LruCacheUtil.putIcon(new CacheKeyIcon("bjblur.jpg"), blurBitmap);
        } else {
            blurBitmap = LruCacheUtil.getOrPutIcon(new CacheKeyIcon("bjblur.jpg"), blurBitmap);
        }
        return blurBitmap;
    }

    /**
     * Makes one ImageView for each entry in adImageResIds, shows and records the indicator at the
     * same index, then gives the images to an AdAdapter on the ad_image pager. indicatorViews
     * needs at least as many entries as adImageResIds, or get(i) throws IndexOutOfBoundsException.
     * With three images, only the first three of the five indicators become visible.
     */
    private void addDynamicView() {
        for (int i = 0; i < adImageResIds.length; i++) {
            ImageView img = new ImageView(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 30;
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setLayoutParams(params);
            img.setImageResource(adImageResIds[i]);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adImages.add(img);
            // 显示所有指示器
            indicatorViews.get(i).setVisibility(View.VISIBLE);
            selectedIndicators.add(indicatorViews.get(i));
        }
        adViewPager = (ViewPager) findViewById(R.id.ad_image);
        // The adapter gets the shared adImageListener, so banner taps reach the
        // NewMainCircleActivity$2 handler.
        adViewPager.setAdapter(new AdAdapter(this, null, adImages, adImageListener));
        adViewPager.setOnPageChangeListener(new NewMainCircleActivity$MyPageChangeListener(this));
    }

    /**
     * 广告栏点击监听器
     */
    private AdAdapter.AdImageChangedListener adImageListener = new NewMainCircleActivity$2(this);

    /**
     * 查询广告条相关资源id
     */
    private int[] adImageResIds = {
            R.drawable.banner1,
            R.drawable.banner4,
            R.drawable.banner3
    };
    int pageIndex = 0;

    /**
     * Posts a message with the given code and text to handler, a NewMainCircleActivity$IHandler
     * bound to this activity.
     */
    public void sendHandlerMessage(int what, String content) {
        Message message = new Message();
        message.what = what;
        message.obj = content;
        handler.sendMessage(message);
    }

    /**
     * 开始界面中查询列表自动滚动
     */
    public void startAutoScroll() {
        // Each call makes a new executor and shuts down any earlier one. The first tick comes 3 s
        // after start and then every 3 s.
        if (scrollExecutor != null) {
            // Shutting down the old executor cancels its future ticks, so repeated resumes never
            // leave two timers running.
            scrollExecutor.shutdown();
        }
        scrollExecutor = Executors.newSingleThreadScheduledExecutor();
        // 当Activity显示出来后，每三秒切换一次图片显示
        scrollExecutor.scheduleAtFixedRate(new NewMainCircleActivity$ScrollTask(this), 3L, 3L, TimeUnit.SECONDS);
    }

    /**
     * 停止界面中查询列表自动滚动循环
     */
    public void stopAutoScroll() {
        // startAutoScroll must have run first, since this field starts out null.
        scrollExecutor.shutdown();
    }

    /**
     * 初始化组件
     */
    private void initData() {
        // 查询微点首页广告条相关
        adImages = new ArrayList<ImageView>();
        indicatorViews = new ArrayList<View>();
        selectedIndicators = new ArrayList<View>();
        indicatorFirst = findViewById(R.id.line_images_page1);
        indicatorSecond = findViewById(R.id.line_images_page2);
        indicatorThird = findViewById(R.id.line_images_page3);
        indicatorFourth = findViewById(R.id.line_images_page4);
        indicatorFifth = findViewById(R.id.line_images_page5);
        // The order in which indicators are added decides which indicator goes with which banner
        // index in addDynamicView.
        indicatorViews.add(indicatorFirst);
        indicatorViews.add(indicatorSecond);
        indicatorViews.add(indicatorThird);
        indicatorViews.add(indicatorFourth);
        indicatorViews.add(indicatorFifth);
        // 添加广告轮番栏
        addDynamicView();
    }

    /**
     * Only the views given a listener here reach onClick. The circle_* ids that onClick handles
     * get no listener in this method.
     */
    private void initView() {
        // 安全卫士
        scanLayout = (LinearLayout) findViewById(R.id.scan_layout);
        // 流量管理
        trafficLayout = (LinearLayout) findViewById(R.id.traffic_layout);
        // 软件管理
        softManagerLayout = (LinearLayout) findViewById(R.id.sms_manager_layout);
        // 进程管理
        mainLayout = (LinearLayout) findViewById(R.id.process_manager_layout);
        // 网速检测
        speedLayout = (LinearLayout) findViewById(R.id.internet_speed_layout);
        // 通话查询页
        callQueryLayout = (LinearLayout) findViewById(R.id.call_query_layout);
        // 登录界面登录按钮
        loginIcon = (ImageView) findViewById(R.id.cricle_login_icon);
        // 登录界面注册按钮
        registerText = (TextView) findViewById(R.id.cricle_register_text);
        // 进入设置界面
        settingIcon = (ImageView) findViewById(R.id.setting_icon);
        // 点击优化
        optimizeButton = (TextView) findViewById(R.id.click_to_optimization);
        // 优化百分比
        percentText = (TextView) findViewById(R.id.optimization_percent);
        // 从微点首页直接链接流量查询页
        callQueryLayout = (LinearLayout) findViewById(R.id.call_query_layout);
        // 软件用途介绍
        infoText = (TextView) findViewById(R.id.logo_info_text);
        infoLayout = (LinearLayout) findViewById(R.id.logo_layout);
        callQueryLayout.setOnClickListener(this);
        // 设置监听器(进入优化界面)
        optimizeButton.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
        trafficLayout.setOnClickListener(this);
        loginIcon.setOnClickListener(this);
        registerText.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        speedLayout.setOnClickListener(this);
        softManagerLayout.setOnClickListener(this);
        callQueryLayout.setOnClickListener(this);
        // 设置存储空间使用百分比
        percentText.setText("" + remainingPercent);
        // 抢免流入口
        getFlowIcon = (ImageView) findViewById(R.id.get_flow_icon);
        getFlowIcon.setOnClickListener(this);
        headerIcon = (ImageView) findViewById(R.id.circle_icon);
        arcProgress = (ArcProgress) findViewById(R.id.arc_progress);
        // 设置颜色
        arcProgress.setUnfinishedStrokeColor(Color.parseColor("#d5e0e8"));
        arcProgress.setFinishedStrokeColor(Color.parseColor("#ff4a88"));
        arcProgress.setTextColor(Color.BLACK);
        // 设置字体大小
        arcProgress.setTextSize(Utils.spToPx(getResources(), 16.0F));
        if (Build.MODEL.equalsIgnoreCase("CoolPad8020+")) {
        }
    }

    /**
     * 普通的通信扫描计数器(短信+通话)
     */
    final void initBadgeView() {
        // Both counts are parsed on every call, and a null or non-numeric value throws
        // NumberFormatException.
        firstBadgeCount = Integer.parseInt(SecurityService.smsNum);
        secondBadgeCount = Integer.parseInt(SecurityService.phoneNum);
        totalCount = firstBadgeCount + secondBadgeCount;
        // A total above 100 shows "..." in place of a number, exactly 100 still shows 100, and 0
        // hides the badge and skips the styling below. Example: 3 messages and 2 calls show 5.
        if (totalCount > 100) {
            badgeView.setTextSize(10.0F);
            badgeView.setText("...");
        } else if (totalCount == 0) {
            badgeView.hide();
            return;
        } else {
            badgeView.setTextSize(10.0F);
            badgeView.setText(totalCount + "");
        }
        badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeMargin(0, 0);
        badgeView.setBackgroundResource(R.drawable.dot2);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.show();

    }

    private NewMainCircleActivity$IHandler handler = new NewMainCircleActivity$IHandler(this);

    private ImageView headerIcon;

    /**
     * The used amount is multiplied by 1024*1024, so both readings are treated as megabytes.
     * usedMemoryBytes holds used bytes. Example: total 2048, free 512 gives 1536 MB, which is
     * 1610612736 bytes, and 75 percent. A total of 0 throws ArithmeticException.
     */
    private void Click2Optimize() {
        // 获得空闲内存与总内存

        freeMemory = systemManager.getAvailableMemory(getApplicationContext());
        totalMemory = systemManager.getTotalMemory(getApplicationContext());

        usedMemoryBytes = (totalMemory - freeMemory) * 1024L * 1024L;

        // Integer division rounds down. For example, total 3000 and free 1001 give 66, not 66.6.
        usedPercentage = 100L * (totalMemory - freeMemory) / totalMemory;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (blurredBackground == null) {
        }
    }

    /**
     * Callbacks from this listener update scannedSize, loadedEntries and the optimize button
     * through the NewMainCircleActivity$3 helpers.
     */
    ILoadListener loadListener = new NewMainCircleActivity$3(this);
    /**
     * NewMainCircleActivity$4$2 adds this to remainingPercent for the shown percentage. With 1,
     * the display is one point above remainingPercent, up to 99.
     */
    int progressStep = 1;
    IClearListener clearListener = new NewMainCircleActivity$4(this);

    Handler uiHandler = new NewMainCircleActivity$6(this);

    /**
     * (query)开始发送用户状态查询(此方法被调用后,开始执行前的签到，查询参数）
     */
    private void signSelect() {

        // A NameNotFoundException, JSONException or RuntimeException from building or sending the
        // query is printed and dropped, so the caller never sees the failure. The reply goes to a
        // NewMainCircleActivity$7.
        try {
            String phoneNum = "13000000000";
            NetworkUtils.getInstance(this).queryUserSignRecord(phoneNum, new NewMainCircleActivity$7(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    /**
     * (query)开始发送用户状态查询(此方法被调用后,开始执行前的签到，查询参数）
     */
    private void signCount() {
        // Sends the same query as signSelect but with a NewMainCircleActivity$8 callback. It sends
        // only while a network is connected and drops any exception without output.
        if (NetworkUtils.isNetworkConnected(this)) {
            try {
                String phoneNum = "13000000000";
                NetworkUtils.getInstance(this).queryUserSignRecord(phoneNum, new NewMainCircleActivity$8(this));
            } catch (Exception e) {

            }
        }
    }
}
