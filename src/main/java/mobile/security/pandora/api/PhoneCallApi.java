/*
 * Holds the call-blocking decisions and the device actions behind them. handleIncomingCall
 * normalizes the number and exempts numbers stored with argument 0. It then checks the configured
 * time window and weekdays, and applies the configured filter mode against the block list,
 * whitelist asset files, system contacts and call log. To block, it ends the call through the
 * telephony service by reflection, logs it, deletes it from the system call log and cancels the
 * missed-call notification. The remaining methods wrap AudioManager ringer and vibrate settings, a
 * looping MediaPlayer for ringtone replay, ringtone lookups through RingStoneObserver, and log
 * counts through CallBlockLogManager.
 */
package mobile.security.pandora.api;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import mguard.Configuration;
import mguard.SysProvider;

import mobile.security.common.SECApplication;
import mobile.security.database.ContactDal;
import mobile.security.pandora.CallBlockLogManager;
import mobile.security.pandora.ContactManager;
import mobile.security.pandora.entity.ListEntity;
import mobile.security.utils.FileUtil;
import mobile.security.utils.Log;

/**
 * 通话拦截API
 *
 */
public class PhoneCallApi {
    private Configuration.EngineConfiguration engineConfig;
    private Context context;
    private ContactDal contactDal;

    private RingStoneObserver ringStoneObserver;
    private MediaPlayer mediaPlayer;
    /**
     * Static and reassigned by every constructor, so all instances use the AudioManager from the
     * most recent context.
     */
    private static AudioManager audioManager;
    /**
     * Static; holds the last filter mode parsed by handleIncomingCall.
     */
    private static int filterMode = 0;

    public PhoneCallApi(Context context) {
        this.context = context;
        engineConfig = Configuration.getEngineConfiguration(context);
        contactDal = ContactDal.getInstance(context);
        ringStoneObserver = new RingStoneObserver(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void recordBlockedCall(Context context, String phoneNumber, int mode) {
        // Writes a log row with type 0, the given mode and the current wall-clock time in
        // milliseconds.
        new CallBlockLogManager(context).insertCallBlockLog(phoneNumber, System.currentTimeMillis(), 0, mode);
    }

    private static boolean isInTimeRange(String timeRange, int affectDay) {
        boolean inRange = false;

        // timeRange is start-end, for example 8:00-18:00 splits into 8:00 and 18:00. Text without
        // a dash throws ArrayIndexOutOfBoundsException.
        String start = timeRange.split("-")[0];
        String end = timeRange.split("-")[1];
        DateFormat format = new SimpleDateFormat("HH:mm:ss");
        Calendar calBegin = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        Calendar calNow = Calendar.getInstance();
        Date now = null;
        String nowText;

        // A window of 0:00-0:00 or 0:0-0:0 means the whole day, so only the weekday check decides.
        if (isDayEnabled(affectDay)
                && ("0:00-0:00".equals(timeRange)
                || "0:0-0:0".equals(timeRange)))
            return true;

        // An end of midnight means end of day: 8:00-0:00 is read as 8:00:00 to 23:59:59.
        if ("0:00".equals(end) || "0:0".equals(end) || "00:00".equals(end))
            end = "23:59:59";

        // Pads H:mm to H:mm:ss so the three-field format parses it, for example 8:30 becomes
        // 8:30:00.
        if (start.split(":").length == 2) start = start + ":00";
        if (end.split(":").length == 2) end = end + ":00";
        try {
            calBegin.setTime(format.parse(start));
            calEnd.setTime(format.parse(end));
            now = new Date();
            // The current time is turned into text and parsed with the same format. This gives all
            // three calendars the same default date, so compareTo compares only time of day.
            nowText = String.valueOf(now.getHours()) + ":" + String.valueOf(now.getMinutes()) + ":" + String.valueOf(now.getSeconds());
            calNow.setTime(format.parse(nowText));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both ends are inclusive: with 8:00:00-18:00:00, exactly 18:00:00 is still in range.
        if (isDayEnabled(affectDay) && calNow.compareTo(calBegin) >= 0 && calNow.compareTo(calEnd) <= 0) {
            inRange = true;
        }

        return inRange;
    }

    /**
     * Returns true when the number is stored with type 2 or 3 and a value of 1 or 2, or with type
     * 0 and any value.
     */
    private static boolean isBlocked(ContactDal dal, String phoneNumber) {
        boolean result = false;

        ListEntity black = dal.findByNumberAndType(phoneNumber, 2);
        ListEntity grey = dal.findByNumberAndType(phoneNumber, 3);
        ListEntity service = dal.findByNumberAndType(phoneNumber, 0);

        if (black != null && (black.value == 1 || black.value == 2)) {
            result = true;
        } else if (grey != null && (grey.value == 1 || grey.value == 2)) {
            result = true;
        } else if (service != null) {
            result = true;
        }

        return result;
    }

    /**
     * Ends the ringing call by reflection: it calls the non-public getITelephony on
     * TelephonyManager, then endCall on the returned object. The result is true whenever no
     * exception escapes, including when getITelephony returns null and nothing is ended or logged.
     */
    private boolean endCallAndRecord(Context context, String phoneNumber, int mode) {
        boolean isProcess = false;

        try {
            SECApplication.runMode = 1;

            TelephonyManager telMag = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<TelephonyManager> c = (Class<TelephonyManager>) Class.forName(telMag.getClass().getName());
            Method getITelephony = c.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object obj = getITelephony.invoke(telMag);
            if (obj != null) {
                Class<?> objClass = obj.getClass();
                Method endCall = objClass.getDeclaredMethod("endCall");
                endCall.setAccessible(true);
                endCall.invoke(obj);
                //结束通话
                recordBlockedCall(context, phoneNumber, mode);
                // The call is logged to the block log first and then removed from the system call
                // log.
                deleteSysCallLog(context, phoneNumber);

                // Has its own try so a failure cancelling the missed-call notification still
                // leaves isProcess true.
                try {
                    // 去掉Notification通知
                    Method mthCancelMCNotification = objClass.getDeclaredMethod("cancelMissedCallsNotification");
                    mthCancelMCNotification.setAccessible(true);
                    mthCancelMCNotification.invoke(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //取消未接来电通知
            }

            isProcess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isProcess;
    }

    private static boolean isDayEnabled(int day) {
        boolean enabled = false;

        // day is a weekday bitmask, Monday 1 through Sunday 64. For example 31 enables Monday to
        // Friday and 96 enables only the weekend.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                enabled = (day & 1) != 0;
                break;
            case Calendar.TUESDAY:
                enabled = (day & 2) != 0;
                break;
            case Calendar.WEDNESDAY:
                enabled = (day & 4) != 0;
                break;
            case Calendar.THURSDAY:
                enabled = (day & 8) != 0;
                break;
            case Calendar.FRIDAY:
                enabled = (day & 16) != 0;
                break;
            case Calendar.SATURDAY:
                enabled = (day & 32) != 0;
                break;
            case Calendar.SUNDAY:
                enabled = (day & 64) != 0;
                break;
            default:
                break;
        }

        return enabled;
    }

    /**
     * 删除指定号码的系统通话记录
     */
    public static void deleteSysCallLog(Context context, String phoneNumber) {
        SysProvider.getCallLogs(context).deleteByNumber(context, phoneNumber);
    }

    private static boolean isInWhiteFile(Context context, String phoneNumber) {
        ArrayList<String> prefixes = null;
        ArrayList<String> exactNumbers = null;

        if (prefixes == null) {
            // The locals always start null, so both asset lists are reread on every call.
            prefixes = FileUtil.readAssetLines(context, "w1.sec");
        }

        if (exactNumbers == null) {
            exactNumbers = FileUtil.readAssetLines(context, "w2.sec");
        }

        // Exact matches from w2.sec are checked first, then prefixes from w1.sec.
        for (int i = 0; i < exactNumbers.size(); ++i) {
            if (phoneNumber.equals(exactNumbers.get(i))) {
                return true;
            }
        }

        for (int i = 0; i < prefixes.size(); ++i) {
            // Prefix match: an entry 12 matches the number 12345.
            if (phoneNumber.startsWith(prefixes.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取电话拦截数量
     */
    public int getCallHoldCount(Context context) {
        return new CallBlockLogManager(context).getCallHoldCount();
    }

    public String getRingtone() {
        return ringStoneObserver.getDefaultRingtone();
    }

    public void setRingerMode(int mode) {
        audioManager.setRingerMode(mode);
    }

    public void playRingtone(Uri ringtoneUri) {
        Log.debug("当前铃声："+ringtoneUri);

        // The player is created lazily and kept until releasePlayer clears it.
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, ringtoneUri);
            // Looping keeps the ringtone playing until releasePlayer is called on IDLE or OFFHOOK.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        }
        catch (IllegalArgumentException e) {e.printStackTrace();}
        catch (SecurityException e) {e.printStackTrace();}
        catch (IllegalStateException e) {e.printStackTrace();}
        catch (IOException e) {e.printStackTrace();}
    }


    public boolean handleIncomingCall(Context context, String phoneNumber) {
        // Null or empty numbers are never blocked.
        if (engineConfig.isBlockEnabled() && phoneNumber != null && !phoneNumber.equals("")) {
            // Uses the same normalization as SmsReceiver, removing +86 and every dash.
            phoneNumber = phoneNumber.replace("+86", "").replaceAll("-", "");

            // Numbers stored with argument 0 are exempt from every mode.
            if (!contactDal.hasContact(phoneNumber, 0)) {
                // 判断当前时间是否可拦截
                String start = engineConfig.getBlockStartTime();
                String end = engineConfig.getBlockEndTime();
                // Outside the configured hours or weekdays nothing is blocked, whatever the mode.
                if (isInTimeRange(start + "-" + end, engineConfig.getBlockDays())) {
                    // Parsed from text each call and kept in the static field.
                    filterMode = Integer.valueOf(engineConfig.getFilterMode());

                    // A block-list entry counts as listed only when it exists with value 1 or 2.
                    ListEntity blackRecord = contactDal.findByNumberAndType(phoneNumber, 1);

                    // Mode 4 and any value without a case fall through and return false.
                    switch (filterMode) {
                        case 0:
                            if (blackRecord != null && (blackRecord.value == 1 || blackRecord.value == 2)) {
                                // 在黑名单列表中且不在白名单中则拦截
                                if (!isInWhiteFile(context, phoneNumber)) return endCallAndRecord(context, phoneNumber, 1);
                            } else {
                                // 在白名单中则不拦截
                                if (isInWhiteFile(context, phoneNumber)) break;

                                if (!SysProvider.getContacts(context).hasNumber(phoneNumber))
                                    if (!SysProvider.getCallLogs(context).hasNumber(phoneNumber))
                                        if (isBlocked(contactDal, phoneNumber)) {}

                            }

                            break;

                        // 黑名单
                        case 1:
                            // 查询此电话号码是否在拦截列表中
                            if (blackRecord != null && (blackRecord.value == 1 || blackRecord.value == 2)) {
                                if (!isInWhiteFile(context, phoneNumber))
                                    return endCallAndRecord(context, phoneNumber, 1);
                            }

                            break;

                        case 2:
                            // In mode 2 the isBlocked lists act as a pass list: any number not
                            // found there is ended. The method returns true whatever
                            // endCallAndRecord reports.
                            if (!isBlocked(contactDal, phoneNumber)) {
                                endCallAndRecord(context, phoneNumber, 2);
                                return true;
                            }

                            break;

                        // 全部号码
                        case 3:
                            // Mode 3 ends every call that reached this point, returning true
                            // regardless of whether ending succeeded.
                            endCallAndRecord(context, phoneNumber, 3);
                            return true;

                        // 非通讯录号码拦截
                        case 5:
                            // Mode 5 ends any number absent from the system contacts.
                            if (!SysProvider.getContacts(context).hasNumber(phoneNumber)) {
                                endCallAndRecord(context, phoneNumber, 5);
                                return true;
                            }

                            break;

                        case 6:
                            // Mode 6 ends numbers that are neither in the system contacts nor in
                            // the isBlocked lists.
                            if (!SysProvider.getContacts(context).hasNumber(phoneNumber)) {
                                if (!isBlocked(contactDal, phoneNumber)) {
                                    endCallAndRecord(context, phoneNumber, 6);
                                    return true;
                                }
                            }

                            break;
                    }
                }
            }
        }

        // Reached for exempt numbers, outside the time window, or when the active mode does not
        // end the call.
        return false;
    }

    public int getCallBlockCount(Context appContext) {
        return new CallBlockLogManager(appContext).getUnreadCallCount();
    }

    public Set<Map.Entry<String, String>> getRingtoneMap() {
        // Returns the entry set of the observer's cached map, loading it first if the cache is
        // empty.
        return ringStoneObserver.getContactRingtones().entrySet();
    }

    public void setVibrateSetting(int setting) {
        // The vibrate setting is applied to the ringer vibrate type only.
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, setting);
    }

    public boolean recordCall(Context context, String incomingNumber) {
        CallBlockLogManager cbl = new CallBlockLogManager(context);
        if (incomingNumber == null || incomingNumber.equals("")) {
            incomingNumber = "未知号码";
        }
        // Logs with type 0 and mode 3, the same mode that filter mode 3 records.
        return cbl.insertCallBlockLog(incomingNumber, System.currentTimeMillis(), 0, 3);
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            // Stop, reset and release, then null, so the next playRingtone builds a new player.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean addContact(Context context, String incomingNumber) {
        // Inserts with an empty name, type 1 and source 1.
        return new ContactManager(context).addContact("", incomingNumber, 1, 1);
    }

    public int getVibrateSetting() {
        return audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
    }

    public int getRingerMode() {
        return audioManager.getRingerMode();
    }


}
