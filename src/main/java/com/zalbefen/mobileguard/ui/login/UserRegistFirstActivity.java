/*
 * Runs the phone-number step of registration or login. The user enters a number, requests an SMS
 * verification code, and then submits the number with that code. The send-code button checks SIM
 * state, number format and region, starts a 60-second countdown that drives timerHandler, and
 * stores the code returned by the server in verifyCode. The submit button compares the typed code
 * against verifyCode before calling registerByPhone. On success it saves the number as registered
 * in the login config and finishes. canSendCode, verifyCode and progressDialog are shared between
 * the click handler and the asynchronous callbacks, so a code response must arrive before submit
 * can pass its code check.
 */
package com.zalbefen.mobileguard.ui.login;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTastForUser;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.module.login.TimeCountUtil;
import com.zalbefen.mobileguard.module.login.VerificationCodeEntity;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;
import com.zalbefen.mobileguard.util.TelephonyCard;

import org.json.JSONException;

public class UserRegistFirstActivity extends BaseActivity implements View.OnClickListener
{

    private InputMethodManager inputMethodManager;

    private ImageView backButton;

    private Button submitButton;

    private LineEditText phoneEdit;

    private LineEditText passwordEdit;

    private LineEditText confirmEdit;

    LineEditText codeEdit;

    Button sendCodeButton;

    private TextView titleView;

    private TextView rightTitleView;

    View contentView;

    private SystemManager systemManager;

    private TelephonyCard telephonyCard;

    /**
     * Created on the first submit and reused after that; the network callback, every error path
     * and onDestroy dismiss it.
     */
    ProgressDialog progressDialog;

    /**
     * Filled only after a successful registration response, then updated with the phone number and
     * the registered flag.
     */
    ConfigManager.LoginConfigguration loginConfig = null;

    /**
     * Countdown messages 0 and 1 clear this and message 2 sets it again; while it is false,
     * requestVerificationCode skips starting a countdown.
     */
    boolean canSendCode = true;

    /**
     * Holds the code from the last code response whose result was 1. It stays null until then, so
     * a submit before that fails the code check with the wrong-code toast.
     */
    String verifyCode;

    /**
     * Replaced with a new timer on each request made while canSendCode is true.
     */
    TimeCountUtil countTimer;

    /**
     * Reports whether a number is already registered, working through its own phone and activity
     * fields rather than the enclosing instance.
     */
    class PhoneRegisteredCallback implements NetworkAsyncTask.NetworkCallback {
        String phone;
        UserRegistFirstActivity activity;

        @Override
        public void onResult(Object result) {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }

            // Empty, null or literal "null" responses are dropped without a message, after the
            // dialog is dismissed.
            if ((result == null) || ("".equals(result.toString())) || ("null".equalsIgnoreCase(result.toString()))) {
                return;
            }

            try {
                boolean isRegistResult = JsonParser.parseRootResult(result);
                // A true root result maps to 0 and goes on to request a code; false maps to 1 and
                // shows the already-registered toast, so the default branch is never taken.
                int flags = isRegistResult ? 0 : 1;
                switch (flags) {
                    case 0:
                        activity.requestVerificationCode(phone);
                        break;
                    case 1:
                        Toast.makeText(activity, "您已是注册用户", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tests only for blank input after trimming; the format is checked separately by isValidMobile
     * and checkPhoneAndCode.
     */
    private boolean checkPhoneNotEmpty() {
        boolean flag = true;
        String phoneNum = phoneEdit.getText().toString().trim();
        if (phoneNum.equals("")) {
            showToast("手机号不能为空");
            flag = false;
        }
        return flag;
    }

    private boolean checkPhoneAndCode() {
        // Requires exactly 11 characters after trimming, then a non-blank code. The first failing
        // check shows its toast and the method returns false.
        if (phoneEdit.getText().toString().trim().length() != 11) {
            showToast("请输入您的手机号");
        } else if (codeEdit.getText().toString().trim().equals("")) {
            showToast("验证码不能为空");
        } else {
            return true;
        }
        return false;
    }

    private void initViewData() {
        titleView.setText("注册");
        // On dual-SIM devices the warning appears only when neither slot is ready; on other
        // devices it appears when the single slot is not ready. It only warns and does not block
        // the screen.
        if (telephonyCard.hasSecondDeviceId()) {
            if (!(telephonyCard.isSimReady()) && !(telephonyCard.isSecondSimReady())) {
                Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
            }
        } else if (!(telephonyCard.isSimReady())) {
            Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isValidMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        // Matches 11 digits: a leading 1, then 3, 5, 7 or 8, then nine more. For example
        // "13812345678" matches, while "12812345678" and any 10-digit number do not.
        return mobile.matches("[1][3578]\\d{9}");
    }

    /**
     * Applies countdown updates to the send button on the main thread: what 0 shows the remaining
     * seconds, what 1 shows a supplied string, and what 2 re-enables the button.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SpannableString sp = null;
            switch (msg.what) {
                case 0:
                    LogUtil.error("Jamie", "0");
                    canSendCode = false;
                    sendCodeButton.setClickable(false);
                    // With msg.obj 59 the text becomes "59秒后可重新发送" and the span below turns
                    // characters 0 to 2, "59", red. For a single digit such as 9 the span covers
                    // "9秒".
                    sendCodeButton.setText(msg.obj + "秒后可重新发送");
                    sendCodeButton.setBackgroundResource(R.drawable.icon_bg);
                    sp = new SpannableString(sendCodeButton.getText().toString());
                    sp.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendCodeButton.setText(sp);
                    break;
                case 1:
                    LogUtil.error("Jamie", "1");
                    canSendCode = false;
                    sendCodeButton.setClickable(false);
                    // msg.obj must be a String here, or the cast throws ClassCastException.
                    sendCodeButton.setText((String) msg.obj);
                    break;
                case 2:
                    LogUtil.error("Jamie", "2");
                    canSendCode = true;
                    sendCodeButton.setText("重新获取验证码");
                    sendCodeButton.setClickable(true);
                    sendCodeButton.setBackgroundResource(R.drawable.icon_bg);
                    break;
            }
        }
    };

    public void requestVerificationCode(String phone) {
        if (canSendCode) {
            // Uses a 60000 ms total with 1000 ms steps and hands the timer timerHandler, so its
            // updates reach the send button.
            countTimer = new TimeCountUtil(60000L, 1000L, timerHandler);
            countTimer.start();
        }
        try {
            // The request is sent even when canSendCode is false; only the countdown is skipped.
            NetworkUtils.getInstance(this).sendVerificationCode(phone, new NetworkAsyncTask.NetworkCallback() {
                @Override
                public void onResult(Object result) {
                    if ((result == null) || ("".equals(result.toString())) || ("null".equalsIgnoreCase(result.toString())))
                        return;
                    try {
                        VerificationCodeEntity verifyCodeEntity = JsonParser.parseVerificationCode(result);
                        LogUtil.error("Jamie", "VerificationCodeEntity--" + verifyCodeEntity);

                        if (verifyCodeEntity != null) {
                            // getResult must hold an integer string, or parseInt throws
                            // NumberFormatException.
                            int flags = Integer.parseInt(verifyCodeEntity.getResult());
                            LogUtil.error("Jamie", "result--" + flags);
                            switch (flags) {
                                case 1:
                                    // Only result 1 stores the code; any other value leaves
                                    // verifyCode unchanged.
                                    verifyCode = verifyCodeEntity.getMsg();
                                    break;
                            }
                        } else {
                            LogUtil.error("Jamie", "result--null");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verifycode_btn:
                // Applies the same SIM rule as initViewData, but here a missing SIM stops the
                // request.
                if (telephonyCard.hasSecondDeviceId()) {
                    if (!(telephonyCard.isSimReady()) && !(telephonyCard.isSecondSimReady())) {
                        Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!(telephonyCard.isSimReady())) {
                    Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phoneNum = phoneEdit.getText().toString().trim();
                passwordEdit.getText().toString().trim();
                confirmEdit.getText().toString().trim();

                if (!checkPhoneNotEmpty()) {
                    return;
                }
                RegionsService regionsService = RegionsService.getInstance(this);

                // Region and operator are looked up from the number before its format is
                // validated.
                String area = regionsService.getRegion(phoneNum);
                String operator = regionsService.getOperatorName(phoneNum);

                LogUtil.error("Jamie", "operator--" + operator);
                LogUtil.error("Jamie", "area--" + area);

                // A code is requested only for a well-formed number whose region string contains
                // both required substrings; any other number gets the long toast.
                if ((!isValidMobile(phoneNum)) || (!area.contains("辽宁")) || (!area.contains("联通"))) {
                    Toast.makeText(this, "请输入正确的辽宁联通手机号码", Toast.LENGTH_LONG).show();
                } else {
                    if (NetworkUtils.isNetworkConnected(this)) {
                        requestVerificationCode(phoneNum);
                    } else {
                        Toast.makeText(this, "网络无法连接，请检查网络", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.regist_btn_title:
                if (telephonyCard.hasSecondDeviceId()) {
                    if (!(telephonyCard.isSimReady()) && !(telephonyCard.isSecondSimReady())) {
                        Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!(telephonyCard.isSimReady())) {
                    Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String numberPhone = phoneEdit.getText().toString().trim();
                LogUtil.debug("Robin", numberPhone);
                passwordEdit.getText().toString().trim();
                confirmEdit.getText().toString().trim();

                // checkPhoneNotEmpty runs first, so a blank number shows its own toast rather than
                // the 11-digit message.
                if ((!checkPhoneNotEmpty()) || (!checkPhoneAndCode()) || (!isValidMobile(numberPhone))) {
                    return;
                }
                String codeStr = codeEdit.getText().toString().trim();
                // Input is upper-cased before the comparison, so "ab12" matches a stored "AB12".
                // The call is made on codeStr, so a null verifyCode simply fails the check.
                if (!codeStr.toUpperCase().equals(verifyCode)) {
                    Toast.makeText(this, "验证码输入有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog is shown before the connectivity check, and every branch below
                // dismisses it.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("请稍后...");
                progressDialog.setCancelable(false);
                if (!isFinishing()) {
                    progressDialog.show();
                }

                if (NetworkUtils.isNetworkConnected(this)) {
                    try {
                        // Only the number carries data; the three trailing empty strings fill the
                        // remaining parameters.
                        NetworkUtils.getInstance(this).registerByPhone(
                                new NetworkAsyncTastForUser.NetworkCallback() {
                                    @Override
                                    public void onResult(Object result) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }

                                        if ((result == null) || ("".equals(result.toString()))
                                                || ("null".equalsIgnoreCase(result.toString()))) {
                                            return;
                                        }

                                        try {
                                            RegistUserEntity registUser = JsonParser.parseRegistResponse(result);

                                            if (registUser != null) {
                                                // isFlag true maps to 0 (success) and false maps to
                                                // 1 (failure toast).
                                                int registState = !(registUser.isFlag()) ? 1 : 0;
                                                switch (registState) {
                                                    case 0:
                                                        String codeStr = codeEdit.getText().toString().trim();
                                                        // The code is checked again against the field,
                                                        // because the field can be edited while the request
                                                        // is in flight.
                                                        if (verifyCode.equals(codeStr.toUpperCase())) {
                                                            loginConfig = ConfigManager
                                                                    .getLoginConfig(UserRegistFirstActivity.this);
                                                            loginConfig.setPhoneNum(numberPhone);
                                                            loginConfig.setRegistered(true);

                                                            StatisticsType.Login.report();

                                                            Toast.makeText(UserRegistFirstActivity.this, "您已是注册用户", Toast.LENGTH_SHORT).show();
                                                            // Posting through timerHandler delays finish by 500
                                                            // ms, so the toast appears before the screen closes.
                                                            timerHandler.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    finish();
                                                                }
                                                            }, 500L);
                                                        }
                                                        break;
                                                    case 1:
                                                        Toast.makeText(UserRegistFirstActivity.this, "注册失败，稍后再试", Toast.LENGTH_SHORT)
                                                                .show();
                                                        break;
                                                }

                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, numberPhone, "", "", "");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        showToast("注册失败，稍后再试");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        showToast("注册失败，稍后再试");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        showToast("注册失败，稍后再试");
                    }
                } else {
                    progressDialog.dismiss();
                    showToast("网络无法连接，请检查网络");
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registfirst);
        View titleItem = findViewById(R.id.title_bar);
        this.inputMethodManager = ((InputMethodManager) getSystemService("input_method"));

        this.titleView = ((TextView) titleItem.findViewById(R.id.titlebar_text));
        this.backButton = ((ImageView) titleItem.findViewById(R.id.title_back_btn));
        this.rightTitleView = ((TextView) titleItem.findViewById(R.id.btn_title));
        this.rightTitleView.setVisibility(View.INVISIBLE);

        this.contentView = findViewById(R.id.content_view);
        this.submitButton = ((Button) findViewById(R.id.regist_btn_title));
        this.phoneEdit = ((LineEditText) findViewById(R.id.phone));
        this.passwordEdit = ((LineEditText) findViewById(R.id.password));
        this.confirmEdit = ((LineEditText) findViewById(R.id.confirm_password));
        this.codeEdit = ((LineEditText) findViewById(R.id.verifycode));
        this.sendCodeButton = ((Button) findViewById(R.id.verifycode_btn));

        systemManager = SystemManager.getInstance(this);
        telephonyCard = TelephonyCard.getInstance(this);
        initViewData();

        // A type of 1 sets register labels and 2 sets login labels. Any other value, including the
        // default 0, keeps the title from initViewData and the layout's button text.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            titleView.setText("注册");
            submitButton.setText("注册");
        } else if (type == 2) {
            titleView.setText("登录");
            submitButton.setText("登录");
        }

        this.submitButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.sendCodeButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Infers keyboard visibility from the height of the content view after each global layout
     * pass.
     */
    class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        boolean wasKeyboardShown;
        UserRegistFirstActivity activity;

        KeyboardLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            int heightRoot = this.activity.contentView.getRootView().getHeight();
            int heightContent = this.activity.contentView.getHeight();
            // For example, a root of 1920 and content of 1200 give 720, above the 100-pixel
            // threshold, so the keyboard counts as shown; 1920 and 1880 give 40, which counts as
            // hidden.
            int deltaHeight = heightRoot - heightContent;
            UserRegistFirstActivity host = this.activity;
            // A large gap between root and content height means the soft keyboard is showing
            if (deltaHeight > 100) host.keyboardHidden = false;
            else {
                host.keyboardHidden = true;
                // A hidden state while wasKeyboardShown is true finishes the activity. The finish
                // is posted so that it runs after the current layout pass.
                if (this.wasKeyboardShown)
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    });
            }
        }
    }

    /**
     * Written only by KeyboardLayoutListener; it stays true until a layout pass detects the
     * keyboard.
     */
    boolean keyboardHidden = true;
}
