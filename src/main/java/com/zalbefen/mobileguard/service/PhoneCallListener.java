/*
 * Turns phone state callbacks into harassment checks, prompts and records, keeping state between
 * callbacks. The static callState holds the previous state, and the static pendingCalls maps each
 * ringing number, in arrival order, to whether it was picked up.
 * SecurityApplication.cachedDuration and cachedTime hold when ringing began and when the first
 * off-hook came. RINGING records the number, runs the harass filter, may refresh suspect counts
 * and the notification, and asks AttributionFloatingWindowService to show the number. OFFHOOK
 * marks the oldest unanswered number and starts call timing. IDLE uses the previous state and
 * those times to pick a missed-call, short-ring, short-call or long-call action, then clears
 * per-call state.
 */
package com.zalbefen.mobileguard.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.zalbefen.mobileguard.NotificationUtils;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.NumberRemarkService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.PandoraConfiguration;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.filters.HarassFilter;
import com.zalbefen.mobileguard.module.pandora.filters.HarassFilterFactory;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.harass.HarassPrompt2BlackActivity;
import com.zalbefen.mobileguard.ui.harass.PrivacyPreferenceManager;
import com.zalbefen.mobileguard.util.PhoneUtil;
import com.zalbefen.mobileguard.util.ServiceNumberMap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

public class PhoneCallListener extends PhoneStateListener {

    /**
     * Public and static, so all instances and other classes share it; this class only clears it to
     * null at the end of each IDLE pass.
     */
    public static String currentNumber = null;
    /**
     * Previous call state, set as the last step of every case and before each early return. IDLE
     * compares against it to tell a call that only rang (RINGING) from one that was picked up
     * (OFFHOOK).
     */
    private static int callState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Static and shared by all instances. Insertion order lets OFFHOOK pick the earliest
     * unanswered number; putting a number already present keeps its position but resets its value
     * to false. Cleared at the end of each IDLE.
     */
    public static LinkedHashMap<String, Boolean> pendingCalls = new LinkedHashMap<String, Boolean>();

    /**
     * Number of the current ringing call, or null after IDLE. The short-ring notification step
     * strips "+86" and "+" from it or replaces it with the withheld text, and later checks in the
     * same IDLE pass read that form.
     */
    private String incomingNumber;
    /**
     * Copy of the ringing number that PhoneCallListener$2 captures; unlike incomingNumber it is
     * not cleared at IDLE.
     */
    String lastNumber;
    /**
     * Set when the filter intercepts the ringing call and reset at each RINGING. It suppresses the
     * attribution window at RINGING and the missed-call prompt and short-ring record at IDLE.
     */
    private boolean harassBlocked = false;
    /**
     * True from construction and after each IDLE. The first OFFHOOK after that stamps cachedTime
     * and sets this to false, so a second OFFHOOK with no IDLE between, such as answering a
     * waiting call, keeps the original start time.
     */
    private boolean resetPending = true;
    /**
     * 骚扰过滤是否命中
     */
    boolean harassMatched = false;
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    Context context;
    private NumberRemarkService numberRemarkService;
    private CallHistoryService callHistoryService;
    private SmsHistoryService smsHistoryService;
    private BlackListService blackListService;
    private WhiteListService whiteListService;
    private ContactService contactService;
    RecordCallsService recordCallsService;
    private HarassFilterFactory harassFilterFactory;
    private HarassFilter harassFilter;
    private PandoraConfiguration pandoraConfig;
    private PrivacyPreferenceManager privacyPreferenceManager;


    /**
     * Fetches each service singleton once; only the harass filter is recreated per callback.
     */
    public PhoneCallListener(Context context, boolean listenIncoming) {
        this.context = context;
        this.numberRemarkService = NumberRemarkService.getInstance(context);
        this.callHistoryService = CallHistoryService.getInstance(context);
        this.smsHistoryService = SmsHistoryService.getInstance(context);
        this.blackListService = BlackListService.getInstance(context);

        whiteListService = WhiteListService.getInstance(context);
        this.contactService = ContactService.getInstance(context);
        this.recordCallsService = RecordCallsService.getInstance(context);
        this.harassFilterFactory = HarassFilterFactory.getInstance(context);
        this.pandoraConfig = ConfigManager.getPandoraConfiguration(context);
        this.privacyPreferenceManager = PrivacyPreferenceManager
                .getInstance(context);

    }

    public void onCallStateChanged(int state, String incomingNumber) {

        // A fresh filter comes from the factory at every callback; only RINGING consults it.
        harassFilter = harassFilterFactory.createFilter();
        switch (state) {
            // IDLE handling. The Handler posted here runs PhoneCallListener$1 900 ms later with
            // this callback's number argument, not the field, and harassMatched is read only when
            // that runnable runs.
            case TelephonyManager.CALL_STATE_IDLE: {
                // 通话状态回到空闲时，延迟删除被拦截号码的通话记录
                new Handler().postDelayed(new PhoneCallListener$1(this, incomingNumber), 900);

                // Re-arms timing so the next OFFHOOK records a new cachedTime.
                resetPending = true;
                // Operation 101 goes to the floating window service on every IDLE; RINGING sends
                // the same value when the window is showing, and 100 with the number to show it.
                Intent hideIntent = new Intent(context,
                        AttributionFloatingWindowService.class);
                hideIntent.putExtra("operation", 101);
                context.startService(hideIntent);
                // callDuration below is now minus cachedDuration, which RINGING stamps, so it runs
                // from the start of ringing. A ring starting at 10 000 ms and going idle at 13 500
                // ms gives 3 500 ms, within the 4 000 ms short-ring limit.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // 主动防御电话
                long callDuration = currentTime
                        - SecurityApplication.cachedDuration;
                // Runs only when the previous state was RINGING, meaning the call went idle
                // without being picked up, and only with the Pandora service enabled. The remark
                // prompt needs a number that is not hidden, listed, a resource number, a contact
                // or one called before, with the prompt setting on and no interception. Such a
                // number without a local remark is sent to a network remark query.
                if (pandoraConfig.isPandoraServiceEnabled()
                        && callState == TelephonyManager.CALL_STATE_RINGING) {//未接来电

                    //未接来电提示
                    if (!PhoneUtil.isHiddenNumber(this.incomingNumber)
                            && !blackListService.contains(this.incomingNumber)
                            && !whiteListService.isWhiteListed(this.incomingNumber)
                            && !SecurityApplication.resourceFileList.contains(this.incomingNumber)//属于指定资源电话
                            && !contactService.hasContact(this.incomingNumber)
                            && !recordCallsService.hasOutgoingCall(this.incomingNumber)
                            && pandoraConfig.isPandoraMissIncomingRemarkPrompt()//设置了未接来电提示
                            && !harassBlocked) {
                        // 有通讯录联系人
                        if (contactService.hasContact(this.incomingNumber)) {
                            String name = contactService
                                    .getContactName(this.incomingNumber);
                            int callCount = recordCallsService
                                    .getCallCountByNumber(this.incomingNumber);
                            // 有备注
                        } else if (numberRemarkService.findByNumber(this.incomingNumber) != null) {
                            int type = numberRemarkService.findByNumber(this.incomingNumber).remarkType;
                            String label;
                            switch (type) {
                                case 2:
                                    label = context.getResources().getString(
                                            R.string.ad_call);
                                    label = "<font color='#ffafaf'>" + label
                                            + "</font>";
                                    break;
                                case 3:
                                    label = context.getResources().getString(
                                            R.string.advertisement);
                                    label = "<font color='#ffafaf'>" + label
                                            + "</font>";
                                    break;
                                case 13:
                                    label = context.getResources().getString(
                                            R.string.scam_call);
                                    label = "<font color='#ffafaf'>" + label
                                            + "</font>";
                                    break;
                                case 10:
                                    label = context.getResources().getString(
                                            R.string.swindling_call);
                                    label = "<font color='#ffafaf'>" + label
                                            + "</font>";
                                    break;
                                case 14:
                                    label = context.getResources().getString(
                                            R.string.asymptotic_telemarketing_call);
                                    label = "<font color='#ffafaf'>" + label
                                            + "</font>";
                                    break;
                            }
                        } else {
                            // 查询陌生号码，如果有响应说明有人给这个号码备注过,弹出框展示。
                            try {
                                // The callback captures callDuration and lastNumber now, so a
                                // ring before the reply arrives does not change the number shown.
                                NetworkUtils.getInstance(context).queryNumberRemark(context,
                                        this.incomingNumber, 0, new PhoneCallListener$2(this, callDuration));
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    //短话提示
                    if (!PhoneUtil.isHiddenNumber(this.incomingNumber)
                            && pandoraConfig.getPandoraBlockMode() != 4
                            && callDuration <= 4000
                            && !harassBlocked
                            && callState == TelephonyManager.CALL_STATE_RINGING
                            && !blackListService.contains(this.incomingNumber)
                            && !whiteListService.isWhiteListed(this.incomingNumber)
                            && !SecurityApplication.resourceFileList.contains(this.incomingNumber)
                            && !contactService.hasContact(this.incomingNumber)
                            && !recordCallsService.hasOutgoingCall(this.incomingNumber)) {
                        // Reached when the ring lasted at most 4 000 ms, the block mode is not 4,
                        // and the call was not intercepted. The number must also not be hidden,
                        // listed, a resource number, a contact or one called before. With ringing
                        // at 10 000 ms and idle at 14 500 ms, callDuration is 4 500 and nothing is
                        // recorded.
                        CallHistory history = new CallHistory();
                        history.number = this.incomingNumber;
                        history.type = 6; // 短振
                        history.date = currentTime;
                        history.duration = 0;
                        this.callHistoryService.add(history);
                        // Counts are read after the add, so the new record is included in what
                        // setSuspectCounts and the notification receive.
                        int callnumber = this.callHistoryService.getSummaries().size();
                        int smsnumber = this.smsHistoryService.getHistoryRecords().size();
                        SecurityService.application.setSuspectCounts(callnumber, smsnumber);
                        if (pandoraConfig.isPandoraNotificationbarEnabled()) {
                            // "+86" is removed first, so "+86123456" becomes "123456"; removing
                            // "+" first would leave "86123456". Anything still holding a non-digit
                            // is shown as the withheld-call text.
                            this.incomingNumber = this.incomingNumber.replace("+86", "");
                            this.incomingNumber = this.incomingNumber.replace("+", "");
                            if (!TextUtils.isDigitsOnly(this.incomingNumber)) {
                                this.incomingNumber = context
                                        .getString(R.string.withheld_call);
                            }
                            SecurityService.overrideText = context
                                    .getString(R.string.tips_notification_interceptor)
                                    + this.incomingNumber;
                            // The notification is sent only when at least one count is non-zero.
                            if (callnumber != 0 || smsnumber != 0) {
                                Log.e("calltrace", "\u8c03\u75281111111111111");
                                NotificationUtils.sendNotificationSettings(context,
                                        "show_notification",
                                        0L, "" + smsnumber,
                                        "" + callnumber);
                            }
                        }
                        HarassFilter.cancelMissedCalls(context);
                    }
                }//end of 未接电话
                // Measured from cachedTime, stamped at the first OFFHOOK. A call picked up at 50
                // 000 ms and ended at 75 000 ms gives 25 000, inside the 30 000 ms short-call
                // limit. That is far below the 120 000 ms long-call limit, so the two prompts
                // never both apply.
                long intervalDuration = (currentTime - SecurityApplication.cachedTime);// 通话开始至今的时长
                // Also requires a non-zero cachedTime, meaning an OFFHOOK stamped it since the
                // last reset.
                if (!PhoneUtil.isHiddenNumber(this.incomingNumber)
                        && intervalDuration <= 30 * 1000
                        && SecurityApplication.cachedTime > 0
                        && callState == TelephonyManager.CALL_STATE_OFFHOOK) {//通话中
                    // tipsEnabled is set true at each RINGING. When it is false, the short-call
                    // prompt and its early return are skipped and the long-call check still runs.
                    if (SecurityApplication.tipsEnabled) {

                        // 短话时长提示
                        if (!blackListService.contains(this.incomingNumber)
                                && !whiteListService.isWhiteListed(this.incomingNumber)
                                && !SecurityApplication.resourceFileList.contains(this.incomingNumber)
                                && !contactService.hasContact(this.incomingNumber)
                                && !recordCallsService.hasOutgoingCall(this.incomingNumber)) {
                            if (pandoraConfig
                                    .isPandoraShortCall2blackEnabled()) {
                                Intent intent = new Intent(
                                        context,
                                        HarassPrompt2BlackActivity.class);
                                intent.putExtra("number", this.incomingNumber);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Log.d("prompttrace", "phoneListener  ：  :"
                                        + this.incomingNumber);

                                // The number is saved under phoneNumberKey as well as put in the
                                // intent before the blacklist prompt starts.
                                privacyPreferenceManager
                                        .saveValue(
                                                PrivacyPreferenceManager.phoneNumberKey,
                                                this.incomingNumber);
                                context.startActivity(intent);


                            }

                        } else {
                            // Returning here skips the long-call check, so the per-call state is
                            // cleared first.
                            this.incomingNumber = null;
                            currentNumber = null;
                            SecurityApplication.cachedTime = 0;
                            callState = state;
                            pendingCalls.clear();
                            return;
                        }
                    }
                }
                // Finds the first picked-up number in arrival order; this class adds entries only
                // at RINGING, so a call that never rang leaves calledOut null. Example: A rings
                // and is answered, giving {A=true}. Going idle 150 000 ms after pickup makes A
                // calledOut and passes the 120 000 ms test.
                if (pendingCalls.size() > 0) {
                    String calledOut = null;
                    Iterator<Map.Entry<String, Boolean>> iter = pendingCalls
                            .entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, Boolean> entry = iter.next();
                        if (entry.getValue()) {
                            calledOut = entry.getKey();
                            break;
                        }
                    }
                    //长话提示
                    if (calledOut != null && !PhoneUtil.isHiddenNumber(calledOut)
                            && intervalDuration >= 2 * 60 * 1000
                            && SecurityApplication.cachedTime > 0) {
                        // Numbers in ServiceNumberMap.serviceNumbers and contacts get no dialog.
                        if (ServiceNumberMap.serviceNumbers
                                .contains(calledOut)//属于客服电话
                                || contactService.hasContact(calledOut)//是联系人
                                ) {
                            // Returns early, so the per-call state is cleared here.
                            this.incomingNumber = null;
                            currentNumber = null;
                            SecurityApplication.cachedTime = 0;
                            callState = state;
                            pendingCalls.clear();
                            return;
                        }
                        if (pandoraConfig.isPandoraLongCall2cantactsEnabled()) {
                            // TYPE_SYSTEM_ALERT lets the dialog show over other apps from a
                            // non-activity context, which Android allows only with the
                            // SYSTEM_ALERT_WINDOW permission. The left button goes to
                            // PhoneCallListener$3 with the number; the right goes to
                            // PhoneCallListener$4, which only dismisses.
                            final DialogFactory dialog = new DialogFactory(
                                    context);
                            dialog.setTitle(R.string.loot_privacy_add2contacts);
                            dialog.getWindow().setType(
                                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                            dialog.setMessage(context.getString(
                                    R.string.interceptor_long_call,
                                    calledOut));
                            final String number = calledOut;
                            dialog.setButtonListener(R.id.dialog_left_button,
                                    new PhoneCallListener$3(this, dialog, number));
                            dialog.setButtonListener(R.id.dialog_right_button,
                                    new PhoneCallListener$4(this, dialog));
                            dialog.show();
                        }
                    }
                }
                // Setting callState to IDLE means a repeated IDLE with no RINGING or OFFHOOK
                // between runs neither the missed-call nor the in-call branches. Clearing
                // pendingCalls starts the next call with an empty map.
                this.incomingNumber = null;
                currentNumber = null;
                SecurityApplication.cachedTime = 0;
                callState = state;
                pendingCalls.clear();
                break;
            }
            // A null number is not added to pendingCalls but is still stored in incomingNumber and
            // lastNumber.
            case TelephonyManager.CALL_STATE_RINGING: {
                if (incomingNumber != null) {
                    pendingCalls.put(incomingNumber, false);
                }
                // Hides a window left from an earlier ring before this one is checked.
                if (AttributionFloatingWindowService.isShowing) {
                    Intent hideIntent = new Intent(context,
                            AttributionFloatingWindowService.class);
                    hideIntent.putExtra("operation", 101);
                    context.startService(hideIntent);
                }

                harassBlocked = false;
                this.incomingNumber = incomingNumber;
                lastNumber = this.incomingNumber;
                SecurityApplication.tipsEnabled = true;
                // Start of ringing, used at IDLE for the 4 000 ms short-ring test.
                SecurityApplication.cachedDuration = Calendar.getInstance()
                        .getTimeInMillis();

                if (pandoraConfig.isPandoraServiceEnabled()) {
                    // The result also stays in harassMatched for the delayed call-log deletion
                    // after IDLE.
                    harassMatched = harassFilter.shouldIntercept(context, incomingNumber);
                    if (harassMatched) {// 截获电话
                        this.harassBlocked = true;
                        int callnumber = this.callHistoryService.getSummaries().size();
                        int smsnumber = this.smsHistoryService.getHistoryRecords().size();
                        SecurityService.application.setSuspectCounts(callnumber, smsnumber);
                        if (pandoraConfig.isPandoraNotificationbarEnabled()) {
                            // A hidden number shows the withheld-call text after the intercept
                            // prefix instead of the raw number.
                            if (PhoneUtil.isHiddenNumber(incomingNumber)) {
                                SecurityService.overrideText = context
                                        .getString(R.string.tips_notification_interceptor)
                                        + context
                                        .getString(R.string.withheld_call);
                            } else {
                                SecurityService.overrideText = context
                                        .getString(R.string.tips_notification_interceptor)
                                        + this.incomingNumber;
                            }
                            if (callnumber != 0 || smsnumber != 0) {
                                Log.e("calltrace", "\u8c03\u752822222222222");
                                NotificationUtils
                                        .sendNotificationSettings(
                                                context,
                                                "show_notification",
                                                0L, "" + smsnumber,
                                                "" + callnumber);
                            }
                        }
                    }
                }
                // The attribution window is shown only when attribution is enabled and the call
                // was not intercepted; operation 100 carries the number.
                if (ConfigManager.getConfiguration(context).isAttributionEnabled()
                        && !harassBlocked) {
                    Intent showIntent = new Intent(context,
                            AttributionFloatingWindowService.class);
                    showIntent.putExtra("operation", 100);
                    showIntent.putExtra("number", incomingNumber);
                    context.startService(showIntent);
                }
                callState = state;
                break;
            }
            // Changing the value of an existing key in an insertion-ordered LinkedHashMap is not a
            // structural change, so the put inside the loop does not throw
            // ConcurrentModificationException. The break stops after the first unanswered entry,
            // so {A=true, B=false} from a waiting call marks B.
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                Intent hideIntent;
                for (Map.Entry<String, Boolean> entry : pendingCalls.entrySet()) {
                    if (!entry.getValue()) {
                        pendingCalls.put(entry.getKey(), true);
                        break;
                    }
                }
                // The window is hidden only when this OFFHOOK answers a ringing call; an OFFHOOK
                // straight from IDLE, as for an outgoing call, sends nothing.
                if (callState == TelephonyManager.CALL_STATE_RINGING) {
                    hideIntent = new Intent(context,
                            AttributionFloatingWindowService.class);
                    hideIntent.putExtra("operation", 101);
                    context.startService(hideIntent);

                }
                if (resetPending) {
                    SecurityApplication.cachedTime = Calendar.getInstance()
                            .getTimeInMillis();
                }
                resetPending = false;
                callState = state;
                break;
            }
        }
        // The superclass callback runs after this handling, except after the two early returns in
        // IDLE.
        super.onCallStateChanged(state, incomingNumber);
    }

}
