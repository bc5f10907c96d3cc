package com.zalbefen.mobileguard.module.callrecorder.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.callrecorder.CallRecordSetting;
import com.zalbefen.mobileguard.module.callrecorder.broadcast.BroadcastHandler;
import com.zalbefen.mobileguard.module.callrecorder.dao.RecordNumberDao;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordNumberEntity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;

import java.util.List;

/**
 * Handles outgoing-call and phone-state broadcasts for call recording. The first phone-state
 * broadcast registers a call-state listener, which sends RecordService commandType 0 on ringing, 1
 * on off-hook and 2 on idle.
 */
class CallBroadcastHandler extends BroadcastHandler {

    private String[] actions = { Intent.ACTION_NEW_OUTGOING_CALL, TelephonyManager.ACTION_PHONE_STATE_CHANGED };

    /**
     * Holds the current call's number across state callbacks. It is set while ringing and from the
     * outgoing-call broadcast, and the off-hook command sends this field, not the callback
     * argument.
     */
    class PhoneListener extends PhoneStateListener {
        String incomingNumber;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            LogUtil.debug("CallRecorder", "PhoneStateListener incomingNumber:" + incomingNumber
                    + " state:" + state);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: {
                    LogUtil.debug("CallRecorder", "PhoneStateListener CALL_STATE_RINGING:" + state);
                    // Stored before the check because isRecordedNumber reads this field, not the
                    // argument.
                    this.incomingNumber = incomingNumber;
                    if (isRecordedNumber()) {
                        Intent intent = new Intent(SecurityApplication.getAppContext(),
                                RecordService.class);
                        intent.putExtra("commandType", 0);
                        intent.putExtra("phoneNumber", incomingNumber);
                        SecurityApplication.getAppContext().startService(intent);
                    }
                    break;
                }
                case TelephonyManager.CALL_STATE_OFFHOOK: {
                    LogUtil.debug("CallRecorder", "PhoneStateListener CALL_STATE_OFF_HOOK:" + state);
                    LogUtil.debug("CallRecorder", "PhoneStateListener this.incomingNumber:" +this.incomingNumber);
                    LogUtil.debug("CallRecorder", "PhoneStateListener incomingNumber:" + incomingNumber);
                    // For an outgoing call the field holds the number from
                    // ACTION_NEW_OUTGOING_CALL. For an incoming call it holds the number saved
                    // while ringing.
                    if (isRecordedNumber()) {
                        Intent intent = new Intent(SecurityApplication.getAppContext(),
                                RecordService.class);
                        intent.putExtra("commandType", 1);
                        intent.putExtra("phoneNumber", this.incomingNumber);
                        SecurityApplication.getAppContext().startService(intent);
                    }
                    break;
                }
                case TelephonyManager.CALL_STATE_IDLE: {
                    LogUtil.debug("CallRecorder", "PhoneStateListener CALL_STATE_IDLE:" + state);
                    if (isRecordedNumber()) {
                        // stop only when the phone reports no call at all
                        TelephonyManager tMgr = (TelephonyManager) SecurityApplication
                                .getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                        if (tMgr.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                            return;
                        }
                        LogUtil.debug("CallRecorder", "PhoneStateListener CALL_STATE_IDLE 2:" + state);
                        Intent intent = new Intent(SecurityApplication.getAppContext(),
                                RecordService.class);
                        // The stop command carries no phone number, unlike commands 0 and 1.
                        intent.putExtra("commandType", 2);
                        SecurityApplication.getAppContext().startService(intent);
                    }

                    break;
                }
            }
        }

        /**
         * Record mode 0 accepts every call, even one with no known number. Otherwise the
         * normalized number must equal a normalized entry from RecordNumberDao, and a null from
         * normalizeDigits never matches.
         */
        private boolean isRecordedNumber() {
            if (CallRecordSetting.getRecordMode() == 0) {
                return true;
            }

            String number = PhoneNumberUtil.normalizeDigits(incomingNumber);

            if (number == null) {
                return false;
            }

            List<RecordNumberEntity> allNumber = RecordNumberDao.getInstance().getAll();
            if (allNumber != null) {
                for (RecordNumberEntity item : allNumber) {
                    String storedNumber = PhoneNumberUtil.normalizeDigits(item.phoneNumber);
                    if (number.equals(storedNumber)) {
                        // is configured as record number
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * One instance is kept so that LISTEN_NONE in handle unregisters the same object that
     * LISTEN_CALL_STATE registered.
     */
    private PhoneListener phoneListener = new PhoneListener();

    /**
     * Stops every later phone-state broadcast from registering the listener again.
     */
    private boolean listening;

    @Override
    public String[] getActions() {
        return actions;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void handle(BroadcastReceiver receiver, Context context, Intent intent) {
        // This runs before the action is examined, so any broadcast received while recording is
        // off unregisters the listener.
        if (!CallRecordSetting.isRecordEnabled()) {
            // recording disabled: stop listening for call state
            TelephonyManager telephony = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);

            return;
        }

        String action = intent.getAction();
        String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

        LogUtil.debug("CallRecorder", "action:" + intent.getAction() + " phoneNumber:"
                + phoneNumber);

        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
            // monitor out going call
            String outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            LogUtil.debug("CallRecorder", "handleBroadcast ACTION_NEW_OUTGOING_CALL:"
                    + outgoingNumber);
            // Primes the listener so the next off-hook callback sends this dialed number.
            phoneListener.incomingNumber = outgoingNumber;
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            if (listening) {
                return;
            }

            listening = true;

            // monitor in-coming call
            TelephonyManager telephony = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
}
