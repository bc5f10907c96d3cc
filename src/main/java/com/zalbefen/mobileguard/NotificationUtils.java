/*
 * Sends notification commands to SecurityService as intents with the action
 * "action_notification_control", and the "cmd_key" extra selects the command. Each method returns
 * without sending anything when SecurityApplication.trafficMonitorEnabled is false.
 */
package com.zalbefen.mobileguard;

import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.service.SecurityService;

public class NotificationUtils {

    /**
     * The caller supplies cmdKey, so this method can send any command together with the flow, SMS
     * and call settings.
     */
    public static void sendNotificationSettings(Context context, String cmdKey, long flowSet, String smsSet, String callSet) {
        if (SecurityApplication.trafficMonitorEnabled == false) {
            return;
        }
        Intent intent = new Intent(context, SecurityService.class);
        intent.setAction("action_notification_control");
        intent.putExtra("flow_set", flowSet);
        intent.putExtra("sms_set", smsSet);
        intent.putExtra("call_set", callSet);
        intent.putExtra("cmd_key", cmdKey);
        context.startService(intent);
    }

    public static void updateNotification(Context context, long flowSet) {
        if (SecurityApplication.trafficMonitorEnabled == false) {
            return;
        }
        Intent intent = new Intent(context, SecurityService.class);
        intent.setAction("action_notification_control");
        // Of the three methods, only this one sends a "type" extra, set to 1.
        intent.putExtra("type", 1);
        intent.putExtra("flow_set", flowSet);
        intent.putExtra("cmd_key", "update_notification");
        context.startService(intent);
    }

    public static void removeNotification(Context context) {
        if (SecurityApplication.trafficMonitorEnabled == false) {
            return;
        }
        Intent intent = new Intent(context, SecurityService.class);
        intent.setAction("action_notification_control");
        // No settings extras are sent here, only the command key.
        intent.putExtra("cmd_key", "remove_notification");
        context.startService(intent);
    }


}
