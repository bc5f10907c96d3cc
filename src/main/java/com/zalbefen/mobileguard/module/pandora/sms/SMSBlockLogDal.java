package com.zalbefen.mobileguard.module.pandora.sms;

import android.content.Context;
import android.util.Log;

import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;

/**
 * 拦截短信日志Dal层
 */
public class SMSBlockLogDal {
    private static SQLiteDbHelper dbHelper;
    public static SmsHistoryService historyService;
    private static SMSBlockLogDal instance;

    private SMSBlockLogDal(Context context) {
        dbHelper = SQLiteDbHelper.getInstance(context);
        historyService = SmsHistoryService.getInstance(context);

    }

    private static ImportProvider importProvider = null;

    /**
     * Unlocked lazy singleton. Also builds the ImportProvider singleton with the same context on
     * first use.
     */
    public static SMSBlockLogDal getInstance(Context context) {
        if (null == instance) {
            instance = new SMSBlockLogDal(context);
        }
        if(importProvider == null)
        importProvider = ImportProvider.getInstance(context);
        return instance;
    }

    /**
     * 插入拦截的短信记录
     */
    public synchronized boolean insertBlockedSms(SmsEntry sms) {
        // Fields map across: body (the sender) goes to name, note to number, subject (the text) to
        // label, and flags to protocol.
        SmsHistory smsLog = new SmsHistory();
        smsLog.name = sms.getBody();
        smsLog.number = sms.getNote();
        smsLog.date = sms.getReceiveTime();
        smsLog.id = sms.getThreadId();
        smsLog.status = sms.getLocked();
        smsLog.content = sms.getName();
        smsLog.label = sms.getSubject();
        smsLog.protocol = sms.getFlags();
        Log.d("sms_trace","-------插入数据成功---------");
        historyService.saveHistory(smsLog);
        // Always returns true, whatever saveHistory does.
        return true;
    }

}
