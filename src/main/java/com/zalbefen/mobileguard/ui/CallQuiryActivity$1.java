/*
 * Applies the UI changes that the activity's network callbacks and its countdown timer request,
 * chosen by msg.what. Messages 0 to 2 drive the verification-code button, 3 and 7 fill or clear
 * the phone input, 4 shows a balance result and 6 shows a failed query. Each case reads and writes
 * the activity's package-visible fields directly, so initView must have set those views before any
 * message arrives.
 */
package com.zalbefen.mobileguard.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.entry.BalanceSelectEntity;
import com.zalbefen.mobileguard.util.LogUtil;

class CallQuiryActivity$1 extends Handler {
    final CallQuiryActivity activity;

    CallQuiryActivity$1(CallQuiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LogUtil.e("Moss", "0");
                // Both 0 and 1 clear canRequestCode, so requestVerificationCode will not start a
                // second countdown while this one runs, and the button stops taking clicks.
                activity.canRequestCode = false;
                activity.getCodeButton.setClickable(false);
                String verifyCode = (String) msg.obj;
                break;
            case 1:
                LogUtil.e("Moss", "1");
                activity.canRequestCode = false;
                activity.getCodeButton.setClickable(false);
                // msg.obj must be a String; it becomes the button's text.
                activity.getCodeButton.setText((String) msg.obj);
                break;
            case 2:
                LogUtil.e("Moss", "2");
                // Restores the request state: the flag lets the next requestVerificationCode start
                // a fresh countdown, and the button gets its retry label, clickability and
                // background back. $3 also sends this message when a code response comes back
                // empty.
                activity.canRequestCode = true;
                activity.getCodeButton.setText("重新获取验证码");
                activity.getCodeButton.setClickable(true);
                activity.getCodeButton.setBackgroundResource(R.drawable.code_request);
                break;
            case 3:
                // $6 sends this with the looked-up number. The result display is always filled and
                // locked; the input is filled and locked only when obj is non-null.
                String phoneNum = (String) msg.obj;
                activity.phoneDisplay.setText(phoneNum);
                activity.phoneDisplay.setEnabled(false);
                if (phoneNum != null) {
                    activity.phoneInput.setText(phoneNum);
                    activity.phoneInput.setEnabled(false);
                }
                break;
            case 4:
                activity.resultLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.queryLayout.setVisibility(View.GONE);
                // msg.obj must be the BalanceSelectEntity that $5 sends for status "0". Every
                // amount goes through the same call_query_amount format string, and the phone
                // shown is read from the login config, not from the entity.
                BalanceSelectEntity entity = (BalanceSelectEntity) msg.obj;
                activity.phoneText.setText(ConfigManager.getLoginConfig(activity).getPhoneNum());
                activity.realTimeBillText.setText(activity.getResources().getString(R.string.call_query_amount, new Object[]{entity.getRealTimeBill()}));
                activity.balanceBillText.setText(activity.getResources().getString(R.string.call_query_amount, new Object[]{entity.getBalanceBill()}));
                // A missing or empty stop-call bill is shown as "0", so the format string never
                // receives null or a blank.
                if (entity.getStopCallBill() == null || entity.getStopCallBill().equals("")) {
                    activity.stopCallBillText.setText(activity.getResources().getString(R.string.call_query_amount, new Object[]{"0"}));
                } else {
                    activity.stopCallBillText.setText(activity.getResources().getString(R.string.call_query_amount, new Object[]{entity.getStopCallBill()}));
                }
                activity.creditText.setText(activity.getResources().getString(R.string.call_query_amount, new Object[]{entity.getCredit()}));
                break;
            case 6:
                // The result layout is shown even on failure, with the toast as the only sign of
                // the error.
                activity.resultLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.queryLayout.setVisibility(View.GONE);
                Toast.makeText(activity, "话费查询失败，请稍后再试", Toast.LENGTH_LONG).show();
                break;
            case 7:
                // $6 sends this when the server's phone field is the literal text "null"; the
                // input is emptied and reopened for manual entry.
                activity.phoneInput.setText("");
                activity.phoneInput.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
