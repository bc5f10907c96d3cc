/*
 * Handles incoming SMS broadcasts while the pandora service is enabled. The message parts are
 * joined, and texts starting with # are routed either to the traffic listener or to
 * AntitheftManager. Every other text, and the antitheft commands too, goes through SmsFilterMode.
 * A blocked message aborts the ordered broadcast; below API 19 it also refreshes the notification
 * with the block and call tallies. setSmsListener shares one ISMS callback with
 * SMSContentObserver, and the #TRAFFIC# branch calls that callback.
 */
package com.zalbefen.mobileguard.module.pandora.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.zalbefen.mobileguard.NotificationUtils;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.database.ImportMmsProvider;
import com.zalbefen.mobileguard.inter.ISMS;
import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.PandoraConfiguration;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.ui.antitheft.AntitheftTips;
import com.zalbefen.mobileguard.util.LogUtil;

/**
 * 短信监听广播
 */
@SuppressWarnings("unused")
public class SmsReceiver extends BroadcastReceiver {

    public static String logTag = "smsdev";

    Intent intent;

    SmsHistoryService historyService;
    CallHistoryService callHistoryService;

    /**
     * Holds the sender of the last PDU read, so the antitheft command and the notification text
     * can use it after the loop.
     */
    String address = null;

    public static ISMS smsListener;

    /**
     * Stores the callback here and hands the same one to SMSContentObserver, so both receive paths
     * report to one listener.
     */
    public static void setSmsListener(ISMS smsCallback) {
        smsListener = smsCallback;
        SMSContentObserver.setSmsCallback(smsCallback);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.intent = intent;
        String action = intent.getAction();
        historyService = SmsHistoryService.getInstance(context);
        callHistoryService = CallHistoryService.getInstance(context);
        ConfigManager.PandoraConfiguration config = ConfigManager
                .getPandoraConfiguration(context);
        // Acts only on SMS_RECEIVED; a missing "system" extra counts as true, so only an intent
        // that sets it to false is skipped.
        if ("android.provider.Telephony.SMS_RECEIVED".equals(action) && intent.getBooleanExtra("system", true) && config.isPandoraServiceEnabled()) {
            LogUtil.debug("smsdev", "onReceive----------------------");
            Bundle bundle = intent.getExtras(); // 获取参数
            Object[] pdus = (Object[]) bundle.get("pdus");
            SmsEntry tmpEntry = new SmsEntry();
            SmsEntry tmpSmsHistoryEntry = new SmsEntry();
            StringBuilder builder = new StringBuilder();
            // A long text arrives as several PDUs: the bodies are appended in order, while the
            // sender and pseudo subject are overwritten on each pass, so the last PDU's values
            // remain.
            for (int i = 0; i < pdus.length; i++) {
                byte[] pdu = (byte[]) pdus[i];
                SmsMessage smsMessage = SmsMessage.createFromPdu(pdu);
                // Strips the +86 prefix and then the dashes, e.g. "+86123-45" becomes "123-45" and
                // then "12345"; that number goes into the body slot of both entries.
                address = smsMessage.getDisplayOriginatingAddress().replace(
                        "+86", "");
                tmpEntry.setBody(address.replaceAll("-", ""));
                tmpEntry.setName(smsMessage.getPseudoSubject());
                tmpSmsHistoryEntry.setBody(address.replaceAll("-", ""));
                tmpSmsHistoryEntry.setName(smsMessage.getPseudoSubject());

                builder.append(smsMessage.getDisplayMessageBody());

            }

            String content = builder.toString();
            // The command prefixes are matched case-insensitively through toUpperCase.
            if (content.startsWith("#")) {
                if (content.toUpperCase().startsWith("#TRAFFIC#")) {
                    // 流量监听,需要中断广播
                    smsListener.onSmsReceived();
                    abortBroadcast();
                    return;
                } else if (content.toUpperCase().startsWith("#DELETEALL#")
                        || content.toUpperCase().startsWith("#PIN#")
                        || content.toUpperCase().startsWith("#LOCATE#")
                        || content.toUpperCase().startsWith("#LOCK#")) {
                    // Antitheft commands also abort the broadcast but fall through, so they still
                    // reach the block check below.
                    abortBroadcast();
                    AntitheftManager.getInstance(context).handleSmsCommand(new AntitheftTips(context), address, content);
                }
            }
            LogUtil.error("sms", builder.toString());
            tmpSmsHistoryEntry.setSubject(builder.toString());
            tmpSmsHistoryEntry.setReceiveTime(System.currentTimeMillis());
            tmpEntry.setSubject(builder.toString());
            // The sender and joined body held in tmpEntry decide whether the text is blocked.
            if (SmsFilterMode.shouldBlockSms(context, tmpEntry, true)) {
                abortBroadcast();
                ImportMmsProvider provider = ImportMmsProvider.getInstance(context);
                // Counts blocked messages as the SMS history rows plus the messages
                // ImportMmsProvider returns for 0.
                int smsInterceptCount = historyService.getHistoryCount()
                        + provider.getMessages(0).size();
                int callTimes = callHistoryService.count();
                if (Build.VERSION.SDK_INT < 19) {
                    // 小于4.4的系统,在此处刷新通知栏
                    if (config.isPandoraNotificationbarEnabled()) {
                        // Sets the shared SecurityService text to the block tip followed by the
                        // sender.
                        SecurityService.overrideText = context.getString(R.string.background__pandora_block_sms_tip) + address;
                        // Notifies only when at least one blocked SMS or call is on record,
                        // passing both counts as strings.
                        if (smsInterceptCount != 0 || callTimes != 0) {
                            NotificationUtils.sendNotificationSettings(
                                    context, "show_notification", 0,
                                    smsInterceptCount + "", callTimes + "");
                        }

                    }
                }

            }
        }
    }

}
