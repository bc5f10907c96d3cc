package com.zalbefen.mobileguard.module.pandora.sms;

import android.database.ContentObserver;
import android.os.Handler;

import com.zalbefen.mobileguard.inter.ISMS;

/**
 * SMS内容观察者类
 */
public class SMSContentObserver extends ContentObserver {
    /**
     * Static and shared by every observer. It must be set before the first change is delivered,
     * because onChange calls it directly.
     */
    public static ISMS smsCallback;

    public SMSContentObserver(Handler handler) {
        super(handler);
    }

    public static void setSmsCallback(ISMS callback) {
        smsCallback = callback;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        smsCallback.onSmsReceived();
    }
}
