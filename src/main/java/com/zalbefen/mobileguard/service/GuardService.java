/*
 * Runs in the background, re-running its setup on every start that is neither null nor the exit
 * action. Each such start launches SMS initialization and the system whitelist, re-arms a daily
 * alarm that restarts this same service and sets the October theme switch, and registers call,
 * SMS, WAP push, battery, cell location and update listeners on the first start only. It then
 * schedules the database-update and security-check broadcasts. onCreate must load the login
 * configuration before scheduleAlarms writes to it. The alarm for the last-saft-update time
 * broadcasts the action that updateReceiver listens for, and updateReceiver forwards it to
 * AlarmService.
 */
package com.zalbefen.mobileguard.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalbefen.mobileguard.NotificationUtils;
import com.zalbefen.mobileguard.biz.harass.SystemWhiteListService;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.module.battery.BatteryReciver;
import com.zalbefen.mobileguard.module.common.ConfigManager.VirusConfiguration;
import com.zalbefen.mobileguard.module.pandora.handler.InitSmsTask;
import com.zalbefen.mobileguard.module.pandora.sms.SmsReceiver;
import com.zalbefen.mobileguard.pseudo.CellStateListener;
import com.zalbefen.mobileguard.pseudo.PsudoBaseDetect;
import com.zalbefen.mobileguard.ui.speed.util.AlarmUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mobile.security.utils.Log;

/**
 * 卫士服务类
 *
 */
public class GuardService extends Service {
    /**
     * Static receivers are created once per process and shared by every service instance; the two
     * SmsReceiver objects are kept separate so each can be registered with its own filter.
     */
    public static SmsReceiver smsReceiver = new SmsReceiver();//短信监听器广播
    public static SmsReceiver wapPushReceiver = new SmsReceiver();//短信监听器广播
    public static BatteryReciver batteryReceiver = new BatteryReciver();
    public static boolean initialized = false;
    /**
     * Stored update times are parsed with this pattern; a stored string that does not match it
     * makes parse throw ParseException, and the alarm for that time is then skipped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");//时期格式
    // 更新周期
    public long repeatInterval = 24 * 60 * 60 * 1000;//重复更新
    /**
     * Null until onCreate runs; scheduleAlarms writes the theme switch through it, so onStart
     * depends on onCreate having already run.
     */
    private LoginConfigguration loginConfig = null;
    /**
     * Per instance, not static: a freshly created service starts false and registers its listeners
     * again on its first start.
     */
    private boolean listening = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents, including
        // the restart intent from scheduleAlarms.
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Loaded once per service instance and reused by every later start of the same instance.
        loginConfig = ConfigManager.getLoginConfig(GuardService.this);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * A null intent does nothing, and the exit action only stops the service. Any other start
     * reruns the setup: tasks and every alarm, and the listeners once per service instance.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null) {
            return;
        } else if ("com.zalbefen.mobileguard.ACTION_EXIT".equals(intent.getAction())) {
            this.stopSelf();
            return;
        } else {
            // Runs on every setup start; a whitelist IOException is only printed, so the rest of
            // the setup still runs.
            new InitSmsTask().execute();
            try {
                SystemWhiteListService.getInstance(this);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs before the listener block, so the theme switch and the restart alarm are
            // refreshed on every start, not just the first.
            scheduleAlarms();
            // The listeners and receivers are registered by the first start only; each later
            // start would add them again, and every call and message would be handled again.
            if (!listening) {
                startPhoneCallListener();//来电监听器
                //注册监听器
                this.registerSmsReceiver();
                this.registerWapPushReceiver();
                this.registerBatteryReceiver();
                this.registerCellStateListener();//监听伪基站
                this.registerUpdateReceiver();
                listening = true;
            }
            // 是否启用通知
            if (com.zalbefen.mobileguard.module.common.ConfigManager.getConfiguration(this).isNotificationEnabled()) {
                NotificationUtils.sendNotificationSettings(getApplicationContext(),
                        "show_notification", 0L,
                        null, null);
            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            VirusConfiguration conf = com.zalbefen.mobileguard.module.common.ConfigManager.getVirusConfiguration(this);
            // Only when auto-update is on: the alarm fires seven days after the last recorded
            // virus database update. For example, if the last update was ten days ago, the trigger
            // is three days in the past, and AlarmManager delivers it at once.
            if (conf.isVirusDbAutoUpdateEnabled()) {
                String lastUpdate = conf.getLastDatabaseUpdateTime();
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(dateFormat.parse(lastUpdate));
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                    alarmManager.set(AlarmManager.RTC_WAKEUP,
                            calendar.getTimeInMillis(),
                            PendingIntent.getBroadcast(GuardService.this, 0,
                                    new Intent(
                                            "com.zalbefen.mobileguard.ACTION_UPDATE_VIRUS_DATABASE"),
                                    PendingIntent.FLAG_UPDATE_CURRENT));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Unlike the virus alarm, this one is scheduled whatever the auto-update setting is.
            // It goes through AlarmUtils with the non-waking RTC type and broadcasts the action
            // that updateReceiver handles.
            String saftUpdate = conf.getLastSaftUpdateTime();
            Calendar calendarSaft = Calendar.getInstance();
            try {
                calendarSaft.setTime(dateFormat.parse(saftUpdate));

                calendarSaft.add(Calendar.DAY_OF_MONTH, 7);
                long triggerTime = calendarSaft.getTimeInMillis();
                // Shares request code 0 with the virus alarm, but the action differs, so the two
                // PendingIntents stay distinct and neither replaces the other.
                PendingIntent saftPendingIntent = PendingIntent.getBroadcast(
                        this, 0, new Intent(
                            "com.chinaunicom.mobileguard.ACTION_UPDATE_SAFT_DATABASE"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmUtils alarmUtils = AlarmUtils.getInstance(this);
                alarmUtils.setAlarm(AlarmManager.RTC, triggerTime,
                        saftPendingIntent);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            // 计算首次执行的时间
            //周一早上九点
            AlarmManager alarmManager1 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Calendar calendar1 = Calendar.getInstance();
            // Moves the calendar to Monday 09:00:00 within its current week. If that moment has
            // already passed, one week is added; for example, on a Thursday the trigger becomes
            // next Monday at 09:00.
            calendar1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            calendar1.set(Calendar.HOUR_OF_DAY, 9);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);
            long triggerTime = calendar1.getTimeInMillis();
            if (triggerTime < new Date().getTime()) {
                triggerTime += AlarmManager.INTERVAL_DAY * 7;
            }
            // All the weekly alarms share this action, and extras are ignored when PendingIntents
            // are matched, so the distinct request codes (1, 3, 5, 7, 100) are what keep them from
            // replacing one another.
            Intent mondayIntent = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
            mondayIntent.putExtra("week", 1);
            // Re-setting the same PendingIntent on a later start replaces the earlier alarm, so
            // repeated starts never stack duplicate weekly alarms.
            alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime,
                    AlarmManager.INTERVAL_DAY * 7, PendingIntent.getBroadcast(
                            GuardService.this, 1, mondayIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT)
            );
            //周三下午四点
            AlarmManager alarmManager2 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Calendar calendar2 = Calendar.getInstance();
            // Wednesday 16:00, using the same past-moment rule as the Monday alarm.
            calendar2.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
            calendar2.set(Calendar.HOUR_OF_DAY, 16);
            calendar2.set(Calendar.MINUTE, 0);
            calendar2.set(Calendar.SECOND, 0);
            long triggerTime2 = calendar2.getTimeInMillis();
            if (triggerTime2 < new Date().getTime()) {
                triggerTime2 += AlarmManager.INTERVAL_DAY * 7;
            }
            Intent wednesdayIntent = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
            wednesdayIntent.putExtra("week", 3);
            alarmManager2.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime2,
                    AlarmManager.INTERVAL_DAY * 7, PendingIntent.getBroadcast(
                            GuardService.this, 3, wednesdayIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT)
            );
            //周五下午五点
            AlarmManager alarmManager3 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Calendar calendar3 = Calendar.getInstance();
            // Friday 17:00, using the same rule.
            calendar3.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
            calendar3.set(Calendar.HOUR_OF_DAY, 17);
            calendar3.set(Calendar.MINUTE, 0);
            calendar3.set(Calendar.SECOND, 0);
            long triggerTime3 = calendar3.getTimeInMillis();
            if (triggerTime3 < new Date().getTime()) {
                triggerTime3 += AlarmManager.INTERVAL_DAY * 7;
            }
            Intent fridayIntent = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
            fridayIntent.putExtra("week", 5);
            alarmManager3.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime3,
                    AlarmManager.INTERVAL_DAY * 7, PendingIntent.getBroadcast(
                            GuardService.this, 5, fridayIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT)
            );
            //周日晚上八点
            AlarmManager alarmManager4 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Calendar calendar4 = Calendar.getInstance();
            // Sunday 20:00, using the same rule.
            calendar4.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            calendar4.set(Calendar.HOUR_OF_DAY, 20);
            calendar4.set(Calendar.MINUTE, 0);
            calendar4.set(Calendar.SECOND, 0);
            long triggerTime4 = calendar4.getTimeInMillis();
            if (triggerTime4 < new Date().getTime()) {
                triggerTime4 += AlarmManager.INTERVAL_DAY * 7;
            }
            Intent sundayIntent = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
            sundayIntent.putExtra("week", 7);
            alarmManager4.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime4,
                    AlarmManager.INTERVAL_DAY * 7, PendingIntent.getBroadcast(
                            GuardService.this, 7, sundayIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT)
            );
            AlarmManager alarmManagerCheck = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            SharedPreferences sp = getSharedPreferences("censor", MODE_PRIVATE);
            String times = sp.getString("lastUpdate", "2013-01-01 00:00:00");
            Calendar calendar5 = Calendar.getInstance();
            long triggerTime5;
            try {
                // The check alarm starts at the current moment, so each setup start fires an
                // immediate security check with extra 100 and then repeats it every seven days
                // from that start.
                triggerTime5 = System.currentTimeMillis();// 从当前时间点开始执行
                Intent intentCheck = new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY");
                intentCheck.putExtra("week", 100);
                alarmManagerCheck.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime5,
                        AlarmManager.INTERVAL_DAY * 7, PendingIntent.getBroadcast(
                                GuardService.this, 100, intentCheck,
                                PendingIntent.FLAG_UPDATE_CURRENT)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            PsudoBaseDetect.getDatabasePath();
        }
    }

    /**
     * 方法描述：start phone listener for incoming calls
     */
    private void startPhoneCallListener() {
        // Any failure is ignored so the remaining setup continues.
        try {
            // Registers a new PhoneCallListener for call state only; since this runs once per
            // service instance, each instance adds one listener.
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(
                    Context.TELEPHONY_SERVICE);
            telephonyManager.listen(new PhoneCallListener(GuardService.this, true),
                    PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
        }
    }

    /**
     * 方法描述：注册短信监听器
     */
    private void registerSmsReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            // Maximum priority puts this receiver as early as possible among the receivers of an
            // ordered SMS broadcast.
            intentFilter.setPriority(Integer.MAX_VALUE);
            this.registerReceiver(smsReceiver, intentFilter);
        } catch (Exception e) {
        }
    }


    private void registerBatteryReceiver() {
        // Not wrapped in try, unlike the other registrations. ACTION_BATTERY_CHANGED is sticky, so
        // registration delivers the current battery state to batteryReceiver straight away.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.setPriority(Integer.MAX_VALUE);
        this.registerReceiver(batteryReceiver, intentFilter);
    }

    /**
     * 方法描述：注册伪基站监听器
     */
    private void registerCellStateListener() {
        try {
            // Listens only for cell location changes, delivered to the shared CellStateListener.
            TelephonyManager manager = (TelephonyManager)
                    getSystemService(TELEPHONY_SERVICE);
            // CellStateListener is a single shared instance.
            manager.listen(CellStateListener.getInstance(), PhoneStateListener.LISTEN_CELL_LOCATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 方法描述：注册短信监听器
     */
    private void registerWapPushReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter(
                    "android.provider.Telephony.WAP_PUSH_RECEIVED");
            // WAP push intents carry a MIME type, so the filter lists the accepted types. A
            // malformed type throws MalformedMimeTypeException, which leaves the receiver
            // unregistered.
            intentFilter.addDataType("application/vnd.wap.sic");
            intentFilter.addDataType("application/vnd.wap.slc");
            intentFilter.addDataType("application/vnd.wap.coc");
            intentFilter.addDataType("application/vnd.wap.coc");
            intentFilter.addDataType("application/vnd.wap.mms-message");
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            intentFilter.setPriority(Integer.MAX_VALUE);
            this.registerReceiver(wapPushReceiver, intentFilter);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered on the first setup start. It converts the saft update broadcast into a start of
     * AlarmService with its own action, so the update work runs in that service instead of in this
     * receiver.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.chinaunicom.mobileguard.ACTION_UPDATE_SAFT_DATABASE"
                    .equals(intent.getAction())) {
                Intent updateService = new Intent(
                        context, AlarmService.class);
                updateService.setAction("com.ydsjws.mobileguard.ACTION_SAFT");
                startService(updateService);
            }
        }
    };


    /**
     * 方法描述：注册IntentFilter
     */
    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Matches the action of the alarm built from the last saft update time in onStart.
        intentFilter.addAction("com.chinaunicom.mobileguard.ACTION_UPDATE_SAFT_DATABASE");
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * Schedules a restart of this service one hour from now, repeating every repeatInterval (one
     * day), and then decides from today's date whether to keep it. The alarm is kept only from the
     * 1st to the 7th of October; the theme switch is written on every call.
     */
    private void scheduleAlarms() {
        //起动主题时间
        Calendar myTime = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, and 10 is October.
        int month = myTime.get(Calendar.MONTH) + 1;
        int date = myTime.get(Calendar.DAY_OF_MONTH);
        int hour = myTime.get(Calendar.HOUR_OF_DAY);
        int minute = myTime.get(Calendar.MINUTE);
        int sec = myTime.get(Calendar.SECOND);
        Log.d("Lee", "当前月" + month + "当前日" + date + "当前小时" + hour + "当前分" + minute + "当前秒" +
                sec + "---" + myTime.getTimeInMillis());
        AlarmManager alarmManager = (AlarmManager) getSystemService(
                Context.ALARM_SERVICE);
        // The same request code and intent are used for setting and for cancelling, so cancel
        // removes exactly this alarm.
        PendingIntent pendingIntent = PendingIntent.getService(
                GuardService.this, 0, new Intent(GuardService.this, GuardService.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        myTime.add(Calendar.HOUR_OF_DAY, 1);
        alarmManager.setRepeating(AlarmManager.RTC,
                myTime.getTimeInMillis(), repeatInterval, pendingIntent);
        if (month == 10) {
            // Example: on October 3 the theme is enabled and the alarm is kept, so the service
            // restarts daily and checks again. On October 8 the theme is turned off and the alarm
            // is cancelled.
            if (date >= 1 && date < 8) {//为1-7号
                loginConfig.setThemeChangeEnabled(true);//起动主题
            } else {
                loginConfig.setThemeChangeEnabled(false);
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                }
            }
        } else {
            loginConfig.setThemeChangeEnabled(false);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }
}
