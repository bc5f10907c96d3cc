package com.zalbefen.mobileguard.module.pandora.sms;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.common.DateFormatUtil;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.pseudo.SmsKeyWordMatcher;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.LogUtil;

public class SmsFilterMode {

    /**
     * Built lazily on the first shouldBlockSms call.
     */
    private static SmsFilterUtil filterUtil = null;


    /**
     * 保存被拦截的短信到拦截记录
     */
    public static boolean saveBlockedSms(Context context, SmsEntry sms, int mode) {
        // Saves only when getSender is null or empty; otherwise nothing is stored and true is
        // returned.
        boolean result = false;
        String sender = sms.getSender();
        if (sender == null || sender.equals("")) {

            // The contact name is looked up by the sender number held in body. It is stored as
            // note, which insertBlockedSms writes to number.
            String contactName = ContactService.getInstance(context).getContactName(
                    sms.getBody());

            sms.setBody(sms.getBody());
            // Replaces the receive time with the current time.
            sms.setReceiveTime(System.currentTimeMillis());
            sms.setLocked(0);
            sms.setNote(contactName);

            // The filter mode is stored through flags, which becomes the log's protocol.
            sms.setFlags(mode);

            LogUtil.debug("sms_trace","------------拦截的短信数据插入到数据库-------------");
            result = SMSBlockLogDal.getInstance(context).insertBlockedSms(sms);


        } else {
            result = true;
        }

        return result;

    }

    /**
     * 按当前拦截模式判断短信是否需要拦截
     */
    public static boolean shouldBlockSms(Context context, SmsEntry entry, boolean filterEnabled) {
        // Returns the save result when blocked. When allowed, it returns whether the pseudo base
        // station check matched. Early returns are described below.
        boolean isShouldFilter = false;
        // 1.读取配置文件，判断拦截方
        // 2.判断是否拦截和放行
        int blockMode = ConfigManager.getPandoraConfiguration(context).getPandoraBlockMode();
        boolean holdMsg = false;
        LogUtil.debug("sms_trace","holdMsg--------------0");
        if (null == filterUtil) {
            filterUtil = SmsFilterUtil.getInstance(context);
        }

        LogUtil.debug(SmsReceiver.logTag, "onReceive sms-----------------holdMsg2");
        // Service numbers pass before any mode applies, and skip both the block log and the pseudo
        // base station check.
        if (filterUtil.checkServiceNumber(entry.getBody())) {
            holdMsg = false;
            return holdMsg;
        }

        LogUtil.debug("sms_trace","------------------------" + blockMode);

        // Modes 0 to 5 are handled below. Any other value leaves holdMsg false, so the message is
        // allowed.
        switch (blockMode) {
            // Order matters: the blacklist blocks first, then the allow rules, then 106 short
            // codes, then keyword checks.
            case 0:
                // 0:智能拦截
                if (SMSUtils.isBlackListNumber(entry.getBody(),context)) {
                    LogUtil.debug("sms_trace","------------------------智能拦截模式");
                    holdMsg = true;
                    break;
                }
                /* 放行特殊号码、白名单、联系人、导入号码和有记录的号码 */
                if (filterUtil.isSpecialNumber() || SMSUtils.isWhiteListNumber(entry.getBody(),context) || filterUtil.isContact() || filterUtil.isImportedNumber() || filterUtil.isRecordedCall()) {
                    holdMsg = false;
                    break;
                }
                // A service type of 0 is allowed without keyword checks.
                if (filterUtil.getServiceType() == 0) {
                    holdMsg = false;
                    break;
                }
                /* 放行106号短信 */
                isShouldFilter = SmsFilter.isShortCodeSender(entry.getBody());
                if (isShouldFilter) {
                    holdMsg = false;
                    break;
                }
                // With filtering off, it returns true at once, with no block log and no pseudo
                // base station check.
                if (!filterEnabled) {
                    return true;
                }
                /* 其它号码进行关键字过滤 */
                isShouldFilter = filterUtil.shouldFilter(entry.getSubject());

                if (isShouldFilter) {
                    holdMsg = true;
                    break;
                }
                // 是否包含黑名单关键字
                if (SMSUtils.containsBlackKeyword(context, entry
                        .getSubject())) {
                    holdMsg = true;
                } else {
                    holdMsg = false;
                }
                break;
            case 1:
                /* 黑名单拦截 */
                if (SMSUtils.isBlackListNumber(entry.getBody(),context)) {
                    holdMsg = true;
                    break;
                }
                holdMsg = false;
                break;
            case 2:
                // 2:白名单放行
                if (filterUtil.isContact()) {
                    holdMsg = false;
                } else {
                    holdMsg = true;
                }
                break;
            case 3:
                // 3:全部拦截
                holdMsg = true;
                break;
            case 4:
                // 4:全部放行
                holdMsg = false;
                break;
            case 5:
                // 5:陌生人拦截
                if(SMSUtils.isWhiteListNumber(entry.getBody(),context)){
                    holdMsg = false;
                }else{
                    holdMsg = true;
                }

        }

        // Stays false when the message is allowed and the pseudo base station check is off.
        boolean result = false;
        if (holdMsg == true) {
            result = SmsFilterMode.saveBlockedSms(context, entry, blockMode);

        } else {
            boolean pseudoCheckEnabled = ConfigManager.getPandoraConfiguration(context).isPseudoBaseCheckEnabled();

            if (pseudoCheckEnabled) {
                SmsKeyWordMatcher matcher = new SmsKeyWordMatcher();


                int flag = 0;
                boolean match = false;
                String sender = entry.getBody();
                // Senders starting with "106" are matched with flag 1, all others with 0.
                if (sender.startsWith("106")) {
                    flag = 1;
                }
                match = matcher.matchSms(entry.getSubject(), flag, context);
                result = match;

                if (match) {
                    DialogFactory dialog = null;
                    // Shown from the application context as a system alert window, so no activity
                    // is needed. TYPE_SYSTEM_ALERT requires the SYSTEM_ALERT_WINDOW permission.
                    dialog = new DialogFactory(context.getApplicationContext(), "疑似伪基站短信");
                    dialog.getWindow().setType(
                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    // A final copy so the click listener can capture it.
                    final DialogFactory finalDialog = dialog;
                    View view = View.inflate(context, R.layout.pseudo_base_view, null);

                    TextView number = (TextView) view.findViewById(R.id.number);
                    number.setText(entry.getBody());

                    TextView time = (TextView) view.findViewById(R.id.time);
                    // Shows the time of the check, not the message's receive time.
                    time.setText(DateFormatUtil.format(DateFormatUtil.Format.yyyy_MM_dd_HH_mm_ss,
                            System.currentTimeMillis()));

                    TextView content = (TextView) view.findViewById(R.id.content);
                    content.setMovementMethod(ScrollingMovementMethod.getInstance());
                    content.setText(entry.getSubject());

                    dialog.setCustomView(view);
                    dialog.setButtonListener(R.id.dialog_left_button, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.cancel();
                        }
                    });
                    // Only the OK button is shown, and it just dismisses the dialog.
                    dialog.setButtonVisible(R.id.dialog_right_button, false);
                    dialog.show();
                }

            }
        }

        return result;
    }
}
