/*
 * Handles SMS_RECEIVED broadcasts when both general blocking and SMS blocking are enabled. It
 * joins the bodies of all PDUs into one text, strips +86 and dashes from the sender, and asks
 * SmsFliter whether to block. A blocked message aborts the broadcast and the listener gets the
 * hold and unread counts. Separately, and whether or not the message was blocked, a body
 * containing a URL goes to the listener directly when URL scanning is disabled, or else to an
 * SmsUrlScanTask.
 */
package mobile.security.pandora;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import mguard.Configuration;

import mobile.security.pandora.api.SmsFliter;
import mobile.security.pandora.api.SmsLisntener;
import mobile.security.pandora.api.SmsUrlScanTask;
import mobile.security.pandora.entity.SmsEntity;

// 接收短信广播，只处理指定的广播
public class SmsReceiver extends BroadcastReceiver {
    /**
     * Loaded on the first matching broadcast and then cached for the life of this receiver
     * instance.
     */
    private Configuration.EngineConfiguration engineConfig;
    private String expectedAction = "android.provider.Telephony.SMS_RECEIVED";

    private SmsLisntener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (expectedAction.equals(action)) {
            if (engineConfig == null)
                engineConfig = Configuration.getEngineConfiguration(context);

            if (engineConfig.isBlockEnabled() && engineConfig.isSmsBlockEnabled()) {
                Bundle bundle = intent.getExtras();
                // Each PDU is one segment of a possibly multipart message.
                Object[] pdus = (Object[]) bundle.get("pdus");
                SmsMessage message;
                SmsEntity blacksms = new SmsEntity();
                SmsEntity spamsms = new SmsEntity();
                StringBuilder body = new StringBuilder();// 短信正文

                for (int i = 0; i < pdus.length; i++) {
                    message = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    // Address and subject are overwritten for each PDU, so the last segment's
                    // values remain; only the body accumulates.
                    String address = message.getDisplayOriginatingAddress();
                    // replace removes +86 anywhere in the address, not only as a prefix.
                    address = address.replace("+86", "");// 去掉+86

                    blacksms.address = address.replaceAll("-", "");
                    blacksms.name = message.getPseudoSubject();

                    spamsms.address = address.replaceAll("-", "");
                    spamsms.name = message.getPseudoSubject();
                    body.append(message.getDisplayMessageBody());
                }

                spamsms.setBody(body.toString());

                // Only spamsms gets a timestamp; it is the entity SmsFliter judges, while blacksms
                // feeds the listener and URL check.
                spamsms.time = System.currentTimeMillis();
                blacksms.setBody(body.toString());

                if (SmsFliter.shouldBlock(context, spamsms)) {
                    // Stops delivery to lower-priority receivers of this ordered broadcast, so the
                    // message is not passed on.
                    abortBroadcast();
                    int holdCount = SmsFliter.getSmsBlockCount(context);
                    int unreadCount = SmsFliter.interceptSms(context);

                    if (listener != null){
                        listener.onSmsBlocked(blacksms.getAddress(), holdCount, unreadCount);
                    }
                }

                // This check runs after the block decision, so a blocked message is still scanned
                // for URLs.
                if (SmsFliter.containsUrl(blacksms.getBody())) {
                    if (engineConfig.isUrlScanDisabled()) {
                        if (listener != null) {
                            listener.onUrlResult(blacksms.getBody(), blacksms.getAddress());
                        }
                    } else {
                        new SmsUrlScanTask(context, null, listener).execute(blacksms.getBody(), blacksms.getAddress());
                    }
                }
            }
        }
    }
}
