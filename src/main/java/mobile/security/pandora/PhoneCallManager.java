/*
 * Listens to telephony call-state changes and drives call blocking through PhoneCallApi, but only
 * while blocking is enabled in the engine configuration. On the first RINGING callback of a call
 * it records the ring start second. For numbers unknown to contacts, call log and whitelist it
 * mutes the phone and schedules DelayTask to restore sound four seconds later. It also asks the
 * API to end blocked calls and notifies the listener. On IDLE after RINGING, an unblocked call
 * that rang three seconds or less is treated as a one-ring call and is logged and/or block-listed
 * per configuration; IDLE and OFFHOOK both release the ringtone player and reset the ring counter.
 */
package mobile.security.pandora;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.Date;

import mguard.Configuration;
import mguard.SysProvider;

import mobile.security.common.SECApplication;
import mobile.security.database.ContactDal;
import mobile.security.pandora.api.PhoneCallApi;
import mobile.security.pandora.api.PhoneCallListener;
import mobile.security.utils.Log;

/**
 * 电话监听Manager
 */
public class PhoneCallManager extends PhoneStateListener {
    /**
     * Static, so it is shared by every instance. The IDLE branch reads it to tell whether the call
     * ended straight from ringing.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private PhoneCallListener listener;
    private Configuration.EngineConfiguration engineConfig;
    private SysProvider.CallLogs callLogs;
    private SysProvider.Contacts contacts;
    private ContactDal contactDal;
    /**
     * Package-visible because DelayTask reads and clears it. It is true while the ringer and
     * vibrate settings are muted and their previous values are held.
     */
    boolean stateSaved;

    private Context context;
    /**
     * Package-visible so DelayTask can restore audio and play the ringtone through the same API
     * object.
     */
    PhoneCallApi api;
    /**
     * Set once handleIncomingCall ends the current call, so the IDLE branch does not also count it
     * as a one-ring call.
     */
    private boolean blocked;
    /**
     * Counts RINGING callbacks for the current call so the setup runs only once; it is reset on
     * IDLE and OFFHOOK.
     */
    private int ringCount;

    /**
     * Values captured by saveState before muting and written back by DelayTask.
     */
    int savedRingerMode;
    int savedVibrateSetting;
    /**
     * Latest number seen while blocking is enabled; DelayTask uses it to look up a contact
     * ringtone.
     */
    String incomingNumber;

    public PhoneCallManager(Context context, PhoneCallListener listener) {
        this.context = context;
        this.listener = listener;
        engineConfig = Configuration.getEngineConfiguration(context);
        callLogs = SysProvider.getCallLogs(context);
        contacts = SysProvider.getContacts(context);
        contactDal = ContactDal.getInstance(context);
        api = new PhoneCallApi(context);
    }

    // 保存当前响铃和振动设置后静音
    private void saveState() {
        // Keeps the first saved values. Saving again while muted would record the silent mode as
        // the value to restore.
        if (stateSaved) return;
        savedRingerMode = api.getRingerMode();
        savedVibrateSetting = api.getVibrateSetting();
        api.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        api.setVibrateSetting(AudioManager.VIBRATE_SETTING_OFF);

        stateSaved = true;
    }

    /**
     * 处理通话状态变化
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Cleared on the first RINGING of a call, so the IDLE branch below sees what RINGING set.
        if (state == TelephonyManager.CALL_STATE_RINGING && ringCount == 0) blocked = false;
        Log.d("PhoneCallManager", "block service is " + engineConfig.isBlockEnabled());
        if (engineConfig.isBlockEnabled()) {
            // Stored before the switch so a DelayTask started below sees the number of this call.
            this.incomingNumber = incomingNumber;

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d("PhoneCallManager", "call is over and lastetState is " + lastState);

                    // Only a call that ends directly from RINGING, never answered, can be a
                    // one-ring call.
                    if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                        // The RINGING branch sets this flag on its first callback, right before
                        // recording ringStartSecond, so a start second exists here.
                        if (SECApplication.initialized) {
                            Log.d("PhoneCallManager", "over call ");

                            // Only the seconds field (0 to 59) is compared. Adding 60 handles the
                            // minute wrap: start 58 and now 1 give 61 - 58 = 3. An equal value
                            // means the same second, so the elapsed time is 0.
                            int nowSecond = new Date().getSeconds();
                            if (nowSecond < SECApplication.ringStartSecond) {
                                nowSecond += 60;
                            }

                            // Three seconds or less counts as one ring: start 10 and end 13 give 3
                            // and qualify, while end 14 gives 4 and does not.
                            if (nowSecond - SECApplication.ringStartSecond <= 3) {
                                Log.d("PhoneCallManager", "one ring and isBlocked is " + blocked);
                                // Calls already ended by handleIncomingCall are not counted again
                                // as one-ring calls.
                                if (!blocked) {
                                    if (engineConfig.isOneRingBlockEnabled()) {
                                        Log.d("PhoneCallManager", "one ring to block service start");
                                        // Logs the call through recordCall, which uses mode 3 and
                                        // substitutes a placeholder for an empty number.
                                        api.recordCall(context, incomingNumber);

                                        if (listener != null) {
                                            Log.d("PhoneCallManager", "listened one ring to block");
                                            listener.onOneRingBlocked(incomingNumber);
                                        }
                                    }

                                    if (engineConfig.isOneRingToBlackEnabled()) {
                                        Log.d("PhoneCallManager", "one ring auto to black service start");
                                        // Adds through ContactManager, which only inserts under
                                        // filter modes 0 or 4 and when the number is not already
                                        // listed.
                                        api.addContact(context, incomingNumber);

                                        if (listener != null) {
                                            Log.d("PhoneCallManager", "listened one ring auto to black");
                                            listener.onOneRingAutoBlocked(incomingNumber);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    try {
                        // Stops any ringtone DelayTask started. The finally resets ringCount even
                        // if release throws, so the next call starts fresh.
                        api.releasePlayer();
                    } catch (Exception e) {
                        Log.logException("PhoneCallManager", e);
                    } finally {
                        ringCount = 0;
                    }

                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.d("PhoneCallManager", "call is coming");
                    SECApplication.initialized = true;

                    // Later RINGING callbacks for the same call stop here, so muting, the delay
                    // task and the block check run once per call.
                    if (++ringCount > 1) {
                        break;
                    }

                    // Only the seconds field is kept; the IDLE branch compares against it with the
                    // minute wrap handled there.
                    SECApplication.ringStartSecond = new Date().getSeconds();

                    // Looks up the number in the contact store with arguments 2 and 1. A hit
                    // exempts the number from ring delay.
                    boolean isWhiteNum = contactDal.hasContactWithFlag(incomingNumber, 2, 1);
                    // 非通讯录、通话记录、白名单号码先静音，延迟后恢复响铃
                    if (engineConfig.isRingDelayEnabled() && !contacts.hasNumber(incomingNumber) && !callLogs.hasNumber(incomingNumber) && !isWhiteNum) {
                        try {
                            // saveState must run before the task starts so DelayTask finds
                            // stateSaved true when its 4000 ms wait ends.
                            saveState();
                            new DelayTask(this).execute(4000L);
                        } catch (Exception e) {
                            Log.logException("PhoneCallManager", e);
                        }
                    }

                    // 按拦截模式处理来电
                    if (api.handleIncomingCall(context, incomingNumber)) {
                        // Counts are read after handleIncomingCall returns, so any log row it
                        // wrote for this call is included.
                        int callHoldCount = api.getCallHoldCount(context);
                        int unreadCount = api.getCallBlockCount(context);
                        if (listener != null) {
                            listener.onCallBlocked(incomingNumber, callHoldCount, unreadCount);
                        }

                        // Read by the IDLE branch to skip one-ring handling for this call.
                        blocked = true;
                    }

                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    try {
                        // Answering also stops any replayed ringtone and resets the ring counter,
                        // just as IDLE does.
                        api.releasePlayer();
                    } catch (Exception e) {
                        Log.logException("PhoneCallManager", e);
                    } finally {
                        ringCount = 0;
                    }

                    break;
            }

            // Updated only while blocking is enabled, so with blocking off lastState keeps
            // whatever value it last had.
            lastState = state;

            super.onCallStateChanged(state, incomingNumber);
        }
    }

}
