package com.zalbefen.mobileguard.module.callrecorder.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalbefen.mobileguard.module.callrecorder.listener.CallStateListener;
import com.zalbefen.mobileguard.util.LogUtil;

/**
 * 电话状态的变化接受及通知.
 */
public class CallStateReceiver extends BroadcastHandler {

    /**
     * Order matters: handle tests index 1 for outgoing calls and index 0 for state changes.
     */
    private final static String[] ACTIONS = {TelephonyManager.ACTION_PHONE_STATE_CHANGED,
            Intent.ACTION_NEW_OUTGOING_CALL};
    private static CallStateReceiver instance;

    private Context context;
    /**
     * 电话状态回调
     */
    private static CallStateReceiver$ICallCombiner combiner;



    /**
     * Kept across broadcasts. An empty extra never overwrites it, and it is cleared only when the
     * state becomes IDLE.
     */
    private String number = "";


    private CallStateReceiver(Context context) {
        this.context = context;
        combiner = CallStateListener.getInstance(context);
    }

    /**
     * Not synchronized. Only the context from the first call is kept, and later contexts are
     * ignored.
     */
    public static CallStateReceiver getInstance(Context context) {
        if (instance == null) {
            instance = new CallStateReceiver(context);
        }
        return instance;
    }

    @Override
    public void handle(BroadcastReceiver receiver, Context context, Intent intent) {
        String action = intent.getAction();
        int state = TelephonyManager.CALL_STATE_IDLE;
        boolean isOutCall = false;

        //外呼
        if (ACTIONS[1].equals(action)) {

            //获取外呼号码
            String exNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            LogUtil.info("calltester", "call OUT:" + exNumber);

            //赋值给内部变量
            if (!TextUtils.isEmpty(exNumber)) {
                number = exNumber;
            }

            isOutCall = true;

            //电话状态变化
        } else if (ACTIONS[0].equals(action)) {

            //获取来电号码
            String exNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

            //来电号码为空时，改用 EXTRA_PHONE_NUMBER
            if (TextUtils.isEmpty(exNumber)) {
                exNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            }

            LogUtil.info("calltester", "Phone State Change:" + exNumber);

            //赋值给内部变量
            if (!TextUtils.isEmpty(exNumber)) {
                number = exNumber;
            }

        } else {
            return;
        }

        // Starts from the phone's current state. A recognised EXTRA_STATE value overrides it, and
        // any other value keeps it.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        state = tm.getCallState();

        // Get the current state of the call.
        String extra = intent.hasExtra(TelephonyManager.EXTRA_STATE) ? intent
                .getStringExtra(TelephonyManager.EXTRA_STATE) : null;

        if (extra != null) {
            if (extra.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                state = TelephonyManager.CALL_STATE_OFFHOOK;
            } else if (extra.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                state = TelephonyManager.CALL_STATE_RINGING;
            } else if (extra.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                state = TelephonyManager.CALL_STATE_IDLE;
            }
        }

        LogUtil.error("calltester", "phone state = " + state);
        //根据状态机，确定是否录音results
        if (isOutCall) {
            // Outgoing calls skip CallState entirely. Forcing OFFHOOK keeps the number for the
            // state broadcasts that follow.
            combiner.onCallStopped(number, TelephonyManager.CALL_STATE_OFFHOOK);
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (CallState.shouldRecord(state)) {

            combiner.onCallStarted(number, state);
        } else {
            combiner.onCallStopped(number, state);

        }

        // Clearing here means the next call starts with no number.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            number = "";
        }

    }

    /**
     * 需要处理的事件类型
     */
    @Override
    public String[] getActions() {
        return ACTIONS;
    }
}
