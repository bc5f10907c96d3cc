/*
 * Login screen: it checks the typed user name and password locally, then sends a login request
 * from a worker thread through NetworkUtils and parses the reply with JsonParser. On success it
 * saves the name as the phone number in the login config and posts a delayed message that finishes
 * the screen. Failures and the delayed finish go through IHandler, which dismisses the shared
 * progress dialog first. The same screen also opens registration, looks up a region for the typed
 * name through RegionsService, and checks whether the name is registered before opening password
 * recovery. Click handling relies on the views and dialog that onCreate sets up.
 */
package com.zalbefen.mobileguard.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.login.LoginListener;
import com.zalbefen.mobileguard.module.login.LoginListenerImpl;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.ui.NewMainCircleActivity;
import com.zalbefen.mobileguard.ui.skyprotect.VipPreferenceManager;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;

import org.json.JSONException;

import java.lang.ref.WeakReference;

public class LoginMainActivity extends BaseActivity implements View.OnClickListener {
    private LineEditText userNameEdit;
    private LineEditText passwordEdit;
    private TextView titleText;
    private ImageView backImage;
    private TextView registerText;
    private LoginListener loginListener = new LoginListenerImpl();
    private Button loginButton;

    private Button regionButton;
    private TextView regionText;
    /**
     * Created in onCreate, shown before a login request and dismissed by the login callback, by
     * IHandler and in onDestroy; it is package-private so the static IHandler can reach it through
     * the activity.
     */
    ProgressDialog progressDialog;

    /**
     * Holds the trimmed name from the latest login, region or forgot-password action; the network
     * callbacks read this field when they run.
     */
    String userName;
    String password;
    /**
     * Filled only on a successful login, where the phone number and flow-notification flag are
     * written into it.
     */
    ConfigManager.LoginConfigguration loginConfig = null;
    private SystemManager systemManager;
    TextView forgetPasswordText;

    /**
     * Returns true only when both trimmed fields are non-empty; the name is checked first, so at
     * most one toast appears, e.g. a name of "   " trims to "" and gives the empty-name toast
     * without checking the password.
     */
    private boolean checkInputNotEmpty() {

        if (userNameEdit.getText().toString().trim().equals("")) {
            showToast("用户名不能为空");

        } else if (passwordEdit.getText().toString().trim().equals("")) {
            showToast("密码不能为空");
        } else {
            return true;
        }

        return false;

    }

    /**
     * Both trimmed lengths must lie in 6..12 inclusive; the first failing check shows its toast
     * and returns false, e.g. name "abc12" (5 chars) fails on the name minimum, and a 13-character
     * password with a valid name fails on the password maximum.
     */
    private boolean checkInputLength() {

        if (userNameEdit.getText().toString().trim().length() < 6) {
            showToast("用户名不能少于6个字符");

        } else if (userNameEdit.getText().toString().trim().length() > 12) {
            showToast("用户名不能超过12个字符");
        } else if (passwordEdit.getText().toString().trim().length() < 6) {
            showToast("密码不能少于6个字符");

        } else if (passwordEdit.getText().toString().trim().length() > 12){
            showToast("密码不能超过12个字符");
        }else {
            return true;
        }

        return false;

    }

    /**
     * Needs a non-empty trimmed name of at least 5 characters and a network connection; the
     * server's registration check then decides between a "not registered" toast and opening
     * ForgetPasswordActivity.
     */
    private void doForgetPassword() {
    		/*
    		 * 查询用户是否已注册：已注册则进入密码找回，未注册则提示先注册
    		 */
        if (!userNameEdit.getText().toString().trim().equals("")) {
            if (userNameEdit.getText().toString().trim().length() > 4) {
                userName = userNameEdit.getText().toString().trim();

                if (NetworkUtils.isNetworkConnected(this)) {
                    // Blocks repeat taps while the check is running; it is made clickable again on
                    // an empty reply, on an exception, when there is no network, and in onResume.
                    forgetPasswordText.setClickable(false);
                    try {
                        NetworkUtils.getInstance(LoginMainActivity.this).checkUserRegistered(
                                new NetworkCallback() {

                                    @Override
                                    public void onResult(Object result) {
                                        // A reply counts as missing when it is null, empty or the
                                        // text "null" in any letter case.
                                        if (result != null
                                                && !"".equals(result.toString())
                                                && !"null".equalsIgnoreCase(result.toString())) {
                                            try {
                                                // A false root result is taken to mean the name is
                                                // not registered.
                                                if (!JsonParser
                                                        .parseRootResult(result)) {
                                                    Toast toast = Toast
                                                            .makeText(
                                                                    LoginMainActivity.this,
                                                                    "亲，您尚未注册，请先注册",
                                                                    Toast.LENGTH_LONG);
                                                    toast.show();
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.setClass(
                                                            LoginMainActivity.this,
                                                            ForgetPasswordActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    // The trimmed name goes to ForgetPasswordActivity
                                                    // under the key "numforget".
                                                    bundle.putString(
                                                            "numforget",
                                                            userName);

                                                    intent.putExtras(bundle);
                                                    LoginMainActivity.this
                                                            .startActivity(intent);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            // Only the missing-reply path re-enables the link
                                            // here; after a parsed reply it stays disabled until
                                            // onResume runs.
                                            forgetPasswordText
                                                    .setClickable(true);
                                        }
                                    }

                                }, userName);
                    } catch (Exception e) {
                        showToast("获取数据失败");
                        forgetPasswordText.setClickable(true);
                    }

                } else {
                    showToast("网络连接失败");
                    forgetPasswordText.setClickable(true);
                }
            } else {
                // Reached when the trimmed name has 1 to 4 characters.
                showToast("用户名不能少于4字符");

            }
        } else {
            showToast("用户名不能为空");
        }
    }

    private void initView() {
        titleText.setText("登录");//登录
        registerText.setText("去注册");//去注册
    }

    /**
     * Shows the success toast, then waits 1000 ms before MSG_DELAY finishes the screen, so the
     * toast is seen while the screen is still open.
     */
    final void startIntentMethod() {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();

        mHandler.sendEmptyMessageDelayed(MSG_DELAY, 1000);

    }

    /**
     * The what codes that IHandler switches on; they must stay distinct.
     */
    private static final int MSG_DELAY = 4;
    private static final int MSG_REG_ERROR = 1;
    private static final int MSG_GET_DATA_FAILED = 2;
    /**
     * Created during field initialisation, so the no-argument Handler binds to the Looper of the
     * thread that builds the activity.
     */
    IHandler mHandler = new IHandler(this);

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so it holds no implicit reference to the activity; every access goes through the
     * weak reference and a cast to LoginMainActivity.
     */
    static class IHandler extends Handler {
        /**
         * 使用弱引用，避免Handler持有Activity导致内存泄露
         */
        private final WeakReference<Activity> activityRef;

        public IHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, any message still queued, including a delayed
            // MSG_DELAY, is dropped.
            if (activityRef.get() == null) {
                return;
            }
            // The dialog is dismissed for every message type before the switch acts on it.
            if (((LoginMainActivity) activityRef.get()).progressDialog != null) {
                ((LoginMainActivity) activityRef.get()).progressDialog.dismiss();
            }
            switch (msg.what) {
                case MSG_REG_ERROR:
                    ((LoginMainActivity) activityRef.get())
                            .showToast((String) msg.obj);
                    break;
                case MSG_GET_DATA_FAILED:
                    ((LoginMainActivity) activityRef.get())
                            .showToast("获取数据失败");
                    break;
                // Clears NewMainCircleActivity.needLogin, stores false under "isLoginSuccess" in
                // VipPreferenceManager, then closes the screen.
                case MSG_DELAY:
                    NewMainCircleActivity.needLogin = false;
                    VipPreferenceManager.getInstance(((LoginMainActivity) activityRef.get())).putBoolean("isLoginSuccess", false);
                    ((LoginMainActivity) activityRef.get())
                            .finish();
                    break;
            }
        }
    }

    boolean firstQuery = true;

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the five views registered in onCreate.
        switch (v.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.tv_title_right_text:
                startActivity(new Intent(this, UserRegistFirstActivity.class));
                break;
            case R.id.btn_user_login:
                userName = userNameEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                // Network is checked before validation; the worker thread checks it again before
                // sending.
                if (!NetworkUtils.isNetworkConnected(this)) {
                    Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (checkInputNotEmpty() && checkInputLength()) {
                    // The dialog is shown only while the activity is not finishing;
                    // BadTokenException is caught in case the window is no longer valid.
                    if (!isFinishing()) {
                        try {
                            progressDialog.show();
                        } catch (WindowManager.BadTokenException e) {
                            e.printStackTrace();
                        }
                    }

                    // The login call is started on a new thread instead of the UI thread; results
                    // come back through the callback and mHandler.
                    Thread thread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            if (NetworkUtils.isNetworkConnected(LoginMainActivity.this)) {
                                try {
                                    NetworkUtils.getInstance(
                                            LoginMainActivity.this).login(new NetworkCallback() {

                                        @Override
                                        public void onResult(Object result) {

                                            if (progressDialog != null)

                                                progressDialog.dismiss();

                                            // A missing reply (null, empty or "null") ends in
                                            // MSG_GET_DATA_FAILED.
                                            if (result != null
                                                    && !"".equals(result.toString())
                                                    && !"null".equalsIgnoreCase(result
                                                    .toString())) {
                                                try {
                                                    RegistUserEntity user = JsonParser
                                                            .parseRegisterUser(result);

                                                    // A null user ends silently; the dialog was already
                                                    // dismissed above.
                                                    if (user != null) {
                                                        // Maps the flag to a case: true gives 0 (logged in),
                                                        // false gives 1 (server error message).
                                                        switch (user.isFlag() ? 0
                                                                : 1) {
                                                            case 0:
                                                                // Saves the trimmed name as the phone number and
                                                                // turns the flow notification on before the delayed
                                                                // finish.
                                                                loginConfig = ConfigManager
                                                                        .getLoginConfig(LoginMainActivity.this);
                                                                loginConfig
                                                                        .setPhoneNum(userName);
                                                                loginConfig
                                                                        .setGetFlowNotificationOpen(true);
                                                                startIntentMethod();
                                                                break;
                                                            case 1:
                                                                // Carries the server's message in obj, and
                                                                // MSG_REG_ERROR shows it as a toast.
                                                                Message msg = new Message();
                                                                msg.what = MSG_REG_ERROR;
                                                                msg.obj = user.getMsg();
                                                                mHandler.sendMessage(msg);
                                                                break;
                                                        }
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAILED);
                                                }
                                            } else {

                                                mHandler.sendEmptyMessage(MSG_GET_DATA_FAILED);
                                            }

                                        }
                                    }, userName, password);

                                } catch (PackageManager.NameNotFoundException e) {
                                    // Each failure of the request posts MSG_GET_DATA_FAILED, which
                                    // dismisses the dialog and shows a generic toast.
                                    e.printStackTrace();
                                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAILED);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAILED);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAILED);
                                }
                            } else {
                                // If the network dropped between the two checks, the dialog is
                                // dismissed with no toast.
                                if (progressDialog != null)

                                    progressDialog.dismiss();
                            }

                        }
                    });
                    thread.start();

                } else {
                    // Validation failed; the check methods have already shown a toast.
                    return;
                }

                break;
            case R.id.btn_user_region:
            	 userName = userNameEdit.getText().toString().trim();
            	 if(firstQuery){
            	 }
                    firstQuery = false;
                    // 根据电话号码查询信息
                    
                    String region = RegionsService.getInstance(this).getRegion(userName);
                    regionText.setText(""+region);
                
                break;
            case R.id.tv_title_forgetpass:
                doForgetPassword();// 忘记密码的点击事件

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back image and title text sit inside the included title layout, so they are found
        // through titleLayout; the other views are found on the whole content view.
        setContentView(R.layout.activity_login_main);

        View titleLayout = findViewById(R.id.title);
        backImage = (ImageView) titleLayout.findViewById(R.id.btn_title_left);

        titleText = (TextView) titleLayout.findViewById(R.id.tv_title_text);

        loginButton = (Button) findViewById(R.id.btn_user_login);
        regionButton = (Button) findViewById(R.id.btn_user_region);
        regionText = (TextView) findViewById(R.id.tv_user_region);
        userNameEdit = (LineEditText) findViewById(R.id.et_user_name);
        passwordEdit = (LineEditText) findViewById(R.id.et_user_password);

        registerText = (TextView) findViewById(R.id.tv_title_right_text);
        forgetPasswordText = (TextView) findViewById(R.id.tv_title_forgetpass);
        initView();

        // A single dialog is reused for every login; it is not cancelable, so the user cannot
        // dismiss it while a request is running.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("请稍后...");
        progressDialog.setCancelable(false);

        systemManager = SystemManager.getInstance(this);

        regionButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its window when the activity is
        // destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and consumes the event; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.debug("devlog", "按下了back键   onKeyDown()");
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the forgot-password link, for example after returning from
        // ForgetPasswordActivity, since a parsed reply leaves it disabled.
        forgetPasswordText.setClickable(true);
    }

}
