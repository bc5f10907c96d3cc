/*
 * Shows a one-screen hardware summary of the device and keeps two parts of it live: battery and
 * CPU load. onCreate binds the TextViews in initView, registers a battery receiver, starts a CPU
 * load sampler on a single-thread executor, and then fills the static fields once in init from
 * Build, TelephonyManager and PhoneInfoUtils. The sampler reads /proc/stat off the main thread,
 * stores the result in cpuUtilization and posts a message to mHandler, which writes it into
 * mCpuUtila on the main thread. The shared isRunning flag ends the sampler loop, and each exit
 * path (back key, title bar tip, onDestroy) clears it before shutting the executor down.
 */
package com.zalbefen.mobileguard.ui.ceping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.ceping.utils.PhoneInfoUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhoneInfoActivity extends Activity {

    private String[] infoLabels;
    private Context context;
    private PhoneInfoUtils mPhoneInfoUtils;
    private DisplayMetrics mDisplayMetrics;
    private List<String> storagePath;
    private TitleBar mTitleBar;
    private TextView mDevBrand;
    private TextView mPhoneModel;
    private TextView mAndroidVersion;
    private TextView mDisPlayResolution;
    private TextView mDevSerial;
    private TextView mMemory;
    private TextView mInternalStorage;
    private TextView mExStorage;
    private TextView mCpuInfo;
    private TextView mCpuNum;
    private TextView mCpuMaxFreqAndOri;
    private TextView mCpuInstructionSet;
    TextView mCpuUtila;
    private TextView mScreenResolution;
    private TextView mScreenDensity;
    //是否支持GPS
    private TextView mIsSupportGPS;
    TextView mBatteryTemper;
    TextView mBatteryLevel;
    private TextView mAndroidNum;
    private TextView mLinuxNum;
    private TextView mLinuxCoreNum;
    private TextView mIsSupportBlueTooth;
    private TextView mIsSupportWIFI;
    private TextView mIsSupportNFC;
    private TextView mIsSupportMultiTouch;
    ExecutorService singleThreadScheduledExecutor;

    private int startnum = 0;
    public TextView mTextView = null;
    long oldTotalCPUTime = 0;
    long oldCPUIdleTime = 0;
    /**
     * Last load percentage computed by updateCpuTime on the sampler thread and read by mHandler on
     * the main thread; it starts at 0.0 and is only overwritten by values above zero.
     */
    double cpuUtilization = 0.0;
    final String photoPath = Environment.getExternalStorageDirectory() + "/Bst/a.jpg";
    int batteryLevel;
    int mVoltage;
    /**
     * Raw battery temperature extra in tenths of a degree Celsius, kept as a double so it can be
     * scaled and passed to appTwo.
     */
    double mTemperature;
    String status;
    String mHealth;

    /**
     * Rounds to at most one decimal place by formatting and parsing back; the default
     * DecimalFormat rounding is half-even, and Locale.US forces a '.' separator so
     * Double.parseDouble can read the text on devices whose locale uses a comma.
     */
    final double appTwo(double x) {
        DecimalFormat format = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(format.format(x));
    }

    /**
     * Fills every static field once from Build, the telephony service and PhoneInfoUtils, so the
     * views must already be bound by initView; getScreenInfo is read with index 1 then 0 for the
     * "widthXheight"-style text and index 3 for the dpi value.
     */
    @SuppressLint({"NewApi", "InlinedApi"})
    private void init() {
        // BRAND and MODEL are static fields of Build, so this instance only serves as a way to
        // reach them.
        Build build = new Build();
        TelephonyManager mPhone = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);

        infoLabels = new String[]{"设备品牌:", "手机的型号:",   //0 1
                "手机版本号：", "手机CPU型号：",   //2 3
                "手机CPU供应商：", "设备串号串号：",  //4 5
                "手机可用运存大小：", "手机总运存 大小：", //6 7
                "手机自身储存的大小 ", "手机内置储存(SD卡)的大小：",//8 9
                "手机内置(SD)剩余总大小：", "手机 CPU核心数为:",  //10 11
                "手机CPU的运行速率：", "设备基板名称：",  //12 13
                "手机CPU的类型架构：", "CPU的供应商：",  // 14 15
                "手机屏幕宽度(单位：像素)： ", "手机屏幕高度(单位：像素)： ", // 16 17
                "手机屏幕密度(单位：每寸像素)：", "SDK版本号 ：", //18 19
                "firmware/OS 版本号 ：", "手机驱动名称：  ", // 20 21
                "手机唯一标识：", "Linux内核版本信息：",  // 22 23
                "是否支持GSP：", "否支持蓝牙：",  // 24 25
                "否支持WIFI：", "否支持NFC：",  // 26  27
                "否支持多点触控："  //28
                ,"MAC地址："  //29
                ,"CPU负载：" //30
        };
        // Only used by the external storage fallback below, when the secondary card path reports
        // no available size.
        storagePath = PhoneInfoUtils.getStoragePaths(context);

        mDevBrand.setText("" + build.BRAND);// 设备品牌

        mPhoneModel.setText("" + build.MODEL);// 手机型号

        mAndroidVersion.setText("" + Build.VERSION.RELEASE); // 手机的 android 版本号

        mDisPlayResolution.setText(mPhoneInfoUtils.getScreenInfo()[1] + "X" + mPhoneInfoUtils.getScreenInfo()[0]);//屏幕分辨率

        mDevSerial.setText("" + mPhone.getDeviceId());// 设备串号

        mMemory.setText(mPhoneInfoUtils.getAvailMemory(context) + "/"
                + mPhoneInfoUtils.getTotalMemory(context));// 手机运存

        // 内部储存
        mInternalStorage.setText(mPhoneInfoUtils.getAvailableSize(Environment
                .getDataDirectory() + "")
                + "/"
                + mPhoneInfoUtils.getTotalSize(Environment.getDataDirectory()
                + ""));
        Log.d("lihua", "mPhoneInfoUtils.getSecTFPath():  " + mPhoneInfoUtils.getSecTFPath());
        // External storage is chosen in three steps: no SD card shows a fixed text; otherwise, if
        // getAvailableSize of getSecTFPath returns "", the second entry of storagePath is used
        // when the list has exactly two paths and the first entry in every other case; otherwise
        // the secondary card path itself is shown as available/total.
        if (!mPhoneInfoUtils.hasSdCard(context)) {
            mExStorage.setText("无SD卡");
        } else if (mPhoneInfoUtils.getAvailableSize(mPhoneInfoUtils.getSecTFPath()).equals("")) {
            if (storagePath.size() == 2) {
                mExStorage.setText(mPhoneInfoUtils.getAvailableSize(storagePath
                        .get(1))
                        + "/"
                        + mPhoneInfoUtils.getTotalSize(storagePath.get(1)));
            } else {
                mExStorage.setText(mPhoneInfoUtils.getAvailableSize(storagePath
                        .get(0))
                        + "/"
                        + mPhoneInfoUtils.getTotalSize(storagePath.get(0)));
            }

        } else {
            mExStorage.setText(mPhoneInfoUtils.getAvailableSize(mPhoneInfoUtils
                    .getSecTFPath())
                    + "/"
                    + mPhoneInfoUtils.getTotalSize(mPhoneInfoUtils.getSecTFPath()));
        }

        // cpu类型
        mCpuInfo.setText("" + mPhoneInfoUtils.getCpuName());

        // An empty core count shows the unknown text instead of a bare unit suffix.
        if (!mPhoneInfoUtils.getCpuCoreNum().equals("")) {
            mCpuNum.setText(mPhoneInfoUtils.getCpuCoreNum() + "核");
        } else {
            mCpuNum.setText("未知");
        }

        // Shows the frequency range as min~max, joining whatever strings PhoneInfoUtils returns.
        mCpuMaxFreqAndOri.setText(mPhoneInfoUtils.getCpuMinFreq() + "~"
                + mPhoneInfoUtils.getCpuMaxFreq());

        mCpuInstructionSet.setText("" + android.os.Build.CPU_ABI);

        mScreenResolution.setText(mPhoneInfoUtils.getScreenInfo()[1] + "X"
                + mPhoneInfoUtils.getScreenInfo()[0]);

        mScreenDensity.setText(mPhoneInfoUtils.getScreenInfo()[3] + "dpi");

        if (mPhoneInfoUtils.isSupportGps(context)) {
            mIsSupportGPS.setText("支持");
        } else {
            mIsSupportGPS.setText("不支持");
        }

        mAndroidNum.setText("" + Build.VERSION.RELEASE);

        // Build.VERSION.SDK is the API level as a string, shown in the view bound to
        // phoneinfo_sdk.
        mLinuxNum.setText(""
                + Build.VERSION.SDK);

        mLinuxCoreNum.setText(mPhoneInfoUtils.getCpuCoreNum() + "核");

        if (mPhoneInfoUtils.isSupportBluetooth()) {
            mIsSupportBlueTooth.setText("支持");
        } else {
            mIsSupportBlueTooth.setText("不支持");
        }

        if (mPhoneInfoUtils.isSupportWifi(context)) {
            mIsSupportWIFI.setText("支持");
        } else {
            mIsSupportWIFI.setText("不支持");
        }

        if (mPhoneInfoUtils.isSupportNfc()) {
            mIsSupportNFC.setText("支持");
        } else {
            mIsSupportNFC.setText("不支持");
        }

        if (mPhoneInfoUtils.isSupportMultiTouch()) {
            mIsSupportMultiTouch.setText("支持");
        } else {
            mIsSupportMultiTouch.setText("不支持");
        }

    }

    /**
     * Binds every view that init, mHandler and batteryReceiver write to, so it has to run before
     * registerReceiver, the sampler start and init in onCreate.
     */
    private void initView() {
        mDevBrand = (TextView) findViewById(R.id.phoneinfo_brand);
        mPhoneModel = (TextView) findViewById(R.id.phoneinfo_model);
        mAndroidVersion = (TextView) findViewById(R.id.phoneinfo_android_version);
        mDisPlayResolution = (TextView) findViewById(R.id.phoneinfo_resolution);
        mDevSerial = (TextView) findViewById(R.id.phoneinfo_serial);
        mMemory = (TextView) findViewById(R.id.phoneinfo_memory);
        mInternalStorage = (TextView) findViewById(R.id.phoneinfo_internal_storage);
        mExStorage = (TextView) findViewById(R.id.phoneinfo_external_storage);
        mCpuInfo = (TextView) findViewById(R.id.phoneinfo_cpu_name);
        mCpuNum = (TextView) findViewById(R.id.phoneinfo_cpu_cores);
        mCpuMaxFreqAndOri = (TextView) findViewById(R.id.phoneinfo_cpu_freq);
        mCpuUtila = (TextView) findViewById(R.id.phoneinfo_cpu_load);
        mCpuInstructionSet = (TextView) findViewById(R.id.phoneinfo_cpu_abi);
        mScreenResolution = (TextView) findViewById(R.id.phoneinfo_screen_resolution);
        mScreenDensity = (TextView) findViewById(R.id.phoneinfo_screen_density);
        mIsSupportGPS = (TextView) findViewById(R.id.phoneinfo_gps);
        mBatteryTemper = (TextView) findViewById(R.id.phoneinfo_battery_temperature);
        mBatteryLevel = (TextView) findViewById(R.id.phoneinfo_battery_level);
        mAndroidNum = (TextView) findViewById(R.id.phoneinfo_android_number);
        mLinuxNum = (TextView) findViewById(R.id.phoneinfo_sdk);
        mLinuxCoreNum = (TextView) findViewById(R.id.phoneinfo_core_count);
        mIsSupportBlueTooth = (TextView) findViewById(R.id.phoneinfo_bluetooth);
        mIsSupportWIFI = (TextView) findViewById(R.id.phoneinfo_wifi);
        mIsSupportNFC = (TextView) findViewById(R.id.phoneinfo_nfc);
        mIsSupportMultiTouch = (TextView) findViewById(R.id.phoneinfo_multitouch);
        mTitleBar = (TitleBar) findViewById(R.id.phoneinfo_title);

        mTitleBar.addTip(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shutdown order as onBackPressed: clearing isRunning first means that when
                // shutdownNow interrupts the sampler's sleep, the loop test fails and the thread
                // exits.
                isRunning = false;
                singleThreadScheduledExecutor.shutdownNow();
                finish();
            }
        });

    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and handleMessage may update views; what 1 and what 2 both show
     * cpuUtilization rounded to a whole percent, and the sampler only sends 2.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mCpuUtila.setText(Math.round(getCpuUtilization()) + "%");
                    break;
                case 2:
                    mCpuUtila.setText(Math.round(getCpuUtilization()) + "%");
                    break;
            }
        }

        ;

        public double getCpuUtilization() {
            return cpuUtilization;

        }

    };

    /**
     * Loop condition for MyThread; it starts true and is set false by each of the three exit paths
     * before the executor is shut down.
     */
    boolean isRunning = true;

    /**
     * Samples CPU load, posts a what=2 message and sleeps 1000 ms, until isRunning is cleared. It
     * runs on the single executor thread.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            while (isRunning) {
                updateCpuTime();
                Message msg = new Message();
                msg.what = 2;
                // obj carries the sampler, but handleMessage reads only what.
                msg.obj = this;
                mHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the loop still runs until isRunning is false,
                    // which every exit path sets before interrupting.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Takes two samples of the aggregate cpu line of /proc/stat 360 ms apart and turns their
     * difference into a percentage, counting user, nice, system, iowait, irq and softirq as busy
     * ticks and idle apart. Worked example: cpu1 = 1000, idle1 = 4000, cpu2 = 1018, idle2 = 4054
     * gives 100 * 18 / (5072 - 5000) = 25, so cpuUtilization becomes 25. Long division truncates,
     * and only IOException is caught.
     */
    public void updateCpuTime() {

        RandomAccessFile reader;

        try {

            reader = new RandomAccessFile("/proc/stat", "r");

            String load = reader.readLine();// load第一行数据


            // The aggregate line starts with "cpu" and two spaces, so split(" ") leaves an empty
            // token at index 1; the counters start at index 2, with user, nice, system at 2 to 4,
            // idle at 5 and iowait, irq, softirq at 6 to 8.
            String[] toks = load.split(" ");

            long idle1 = Long.parseLong(toks[5]);

            long cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
                    + Long.parseLong(toks[4]) + Long.parseLong(toks[6])
                    + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            // The 360 ms pause is the measuring window; with the 1000 ms sleep in MyThread a new
            // value arrives about every 1.4 s, and an interrupt during this pause is swallowed.
            try {
                Thread.sleep(360);
            } catch (Exception e) {
            }

            // Seeking back to the start rereads the first line through the same open file, now
            // with the counters advanced by the pause.
            reader.seek(0);

            load = reader.readLine();// 再次读取第一行

            reader.close();

            toks = load.split(" ");

        /*
         * 5491659 368679 5416299 42525982 507342 0 7175 0 0 0 ... ::数据在linux中以 占一行 ::位于 /proc/stat 文件中，包括系统启动到现在的cpu信息
		 * total = user+nice+system+idle，它包含了以下域(数据来源于 man 5 proc 或 man top 输出) : ::user：从开机到现在，用户模式下使用的 节拍数 ::nice：从开机到现在，低优先级用户模式(nice>0)下使用的 节拍数
		 * ::system：从开机到现在，系统模式下使用的 节拍数 ::idle：从开机到现在，空闲的 节拍数 ::iowait：从开机到现在，I/O等待的 节拍数 irq：从开机到现在，硬件中断处理消耗的 节拍数 soft irq：从开机到现在，软件中断处理消耗的
		 * 节拍数 stolen：一些环境下使用的 节拍数 softirq = irq+system+nice+user 总的cpu时间totalCPUTime = idle+iowait+softirq idle1=top命令中的id(空闲百分比) iowait = top命令中的wa (I/O等待)
		 */

            long idle2 = Long.parseLong(toks[5]);

            long cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
                    + Long.parseLong(toks[4]) + Long.parseLong(toks[6])
                    + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            // A result of 0 or below is not stored, so an idle window keeps showing the previous
            // load instead of 0%.
            if ((int) (100 * (cpu2 - cpu1) / ((cpu2 + idle2) - (cpu1 + idle1))) > 0) {
                cpuUtilization = (int) (100 * (cpu2 - cpu1) / ((cpu2 + idle2) - (cpu1 + idle1)));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops the sampler the same way as the title bar tip and finishes before handing the key to
     * the default handling.
     */
    @Override
    public void onBackPressed() {
        isRunning = false;
        singleThreadScheduledExecutor.shutdownNow();
        finish();

        super.onBackPressed();
    }

    /**
     * Order matters: views are bound before the battery receiver and sampler can write to them,
     * and init fills the rest; sampler messages are handled on the main thread only after onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phoneinfo);
        context = this;
        mPhoneInfoUtils = PhoneInfoUtils.getInstance(context);
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        Log.d("lihua", "" + mDisplayMetrics);
        initView();
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
        // after registering without waiting for a change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // execute runs MyThread.run on the executor's single worker thread; the MyThread object is
        // never started as a thread of its own.
        singleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        // 周期刷新 CPU 负载
        singleThreadScheduledExecutor.execute(new MyThread());

        init();

    }

    /**
     * Unregisters the receiver from onCreate and stops the sampler; if back or the title tip
     * already did the shutdown, calling shutdownNow again has no further effect.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        isRunning = false;
        singleThreadScheduledExecutor.shutdownNow();
        super.onDestroy();

    }

    /**
     * Runs on the main thread for each battery change, including the sticky one delivered at
     * registration. It stores level, voltage, temperature, status and health, but only level and
     * temperature reach the screen; a status or health code outside the listed cases keeps the
     * previous string, which is null until first set.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //判断它是否是为电量变化的Broadcast Action
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                //获取当前电量
                batteryLevel = intent.getIntExtra("level", 0);
                //获得电压
                mVoltage = intent.getIntExtra("voltage", 0);
                //获得温度
                mTemperature = intent.getIntExtra("temperature", 0);
                //电池的状态
                switch (intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN)) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        status = "未知道状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        status = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        status = "放电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        status = "未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        status = "充满电";
                        break;
                }
                //电池的健康状态
                int health = intent.getIntExtra("health", BatteryManager.BATTERY_HEALTH_UNKNOWN);
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        mHealth = "状态良好";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        mHealth = "电池过热";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        mHealth = "电池没有电";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        mHealth = "电池电压过高";
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        mHealth = "未知错误";
                        break;
                }


                mBatteryLevel.setText(batteryLevel + "%");
                // The extra is in tenths of a degree, so a raw 315 becomes 31.5 and shows as
                // 31.5℃.
                mBatteryTemper.setText(appTwo(mTemperature * 0.1) + "℃");

            }
        }
    };

}
