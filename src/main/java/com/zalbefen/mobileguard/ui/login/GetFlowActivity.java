/*
 * Screen from which a signed-in user requests a flow allowance. On creation it queries the server
 * in the background for the account's give-flow status and stores the reply in the shared login
 * config. A tap on the get button either sends the user to the login screen or submits a request.
 * Worker threads never touch views: they turn each server reply code into a message id and post it
 * to the handler, which runs on the main thread and updates the config, shows a toast or shows a
 * result dialog. The progress dialog is shown before a request and is closed by the callback or
 * failure path that ends it, and again in onDestroy.
 */
package com.zalbefen.mobileguard.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.login.GiveFlowEntity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.skyprotect.VipPreferenceManager;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;

import org.json.JSONException;

import java.lang.ref.WeakReference;

/**
 * 获取流量页面
 *
 */
public class GetFlowActivity extends Activity implements OnClickListener {

    private Button flowButton;
    private TitleBar titleBar;

    private Context appContext;
    /**
     * Shared login settings read in onCreate; the handler writes the give-flow number and type
     * into it on the main thread, and onClick reads the cached give-flow info from it.
     */
    ConfigManager.LoginConfigguration loginConfig = null;
    private String deviceId;
    private String deviceSerial;
    private String loginAccount;
    private String loginToken;
    /**
     * Static, so its value is shared by every instance and outlives this screen; onClick
     * recomputes it on each tap before using it.
     */
    public static boolean needLogin = true;//是否需要登录
    private LinearLayout rootLayout;
    ProgressDialog progressDialog;
    DialogFactory dialogFactory;
    private VipPreferenceManager vipPreferences;
    /**
     * Read from preferences in onCreate and used by onClick to decide whether the login screen is
     * opened.
     */
    private boolean loginSuccess = true;
    private String flowType;

    /**
     * Created while the activity is constructed, which happens on the main thread, so the
     * no-argument Handler constructor binds it to the main looper and handleMessage runs there.
     */
    IHandler handler = new IHandler(this);

    /**
     * Message ids: 11 and 12 store msg.obj as the give-flow number, 13 to 15 set the give-flow
     * type to 3 to 5, 1 to 5 show msg.obj in a dialog that closes the screen, and 20 and 21 show a
     * data-failure or network-failure toast; other ids are ignored. The activity is held through a
     * weak reference so a queued message does not keep a destroyed screen reachable.
     */
    static class IHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        public IHandler(Activity activity) {
            super();
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11:
                    ((GetFlowActivity) activityRef.get()).loginConfig.setGiveFlowNum((String) msg.obj);
                    break;
                case 12:
                    ((GetFlowActivity) activityRef.get()).loginConfig.setGiveFlowNum((String) msg.obj);
                    break;
                case 13:
                    ((GetFlowActivity) activityRef.get()).loginConfig.setGiveFlowType(3);
                    break;
                case 14:
                    ((GetFlowActivity) activityRef.get()).loginConfig.setGiveFlowType(4);
                    break;
                case 15:
                    ((GetFlowActivity) activityRef.get()).loginConfig.setGiveFlowType(5);
                    break;
                case 20:
                    ((GetFlowActivity) activityRef.get()).showToast(((GetFlowActivity) activityRef.get()), "获取数据失败");
                    break;
                case 21:
                    ((GetFlowActivity) activityRef.get()).showToast(((GetFlowActivity) activityRef.get()), "网络连接失败");
                    break;
                case 1:
                    ((GetFlowActivity) activityRef.get()).showDialog((String) msg.obj);
                    break;
                case 2:
                    ((GetFlowActivity) activityRef.get()).showDialog((String) msg.obj);
                    break;
                case 3:
                    ((GetFlowActivity) activityRef.get()).showDialog((String) msg.obj);
                    break;
                case 4:
                    ((GetFlowActivity) activityRef.get()).showDialog((String) msg.obj);
                    break;
                case 5:
                    ((GetFlowActivity) activityRef.get()).showDialog((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lets worker threads pass a code and the server text to the main thread, building a new
     * Message each call; e.g. postMessage(13, "x") makes the handler set the give-flow type to 3
     * and ignore the text.
     */
    public void postMessage(int what, String value) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = value;
        handler.sendMessage(msg);
    }

    public void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the server's text in a one-button prompt, with the checkbox and cancel views of the
     * shared dialog layout hidden. Confirming dismisses the dialog and finishes the activity, so
     * every reply with code 1 to 5 ends this screen once it is acknowledged.
     */
    public void showDialog(String msg) {
        dialogFactory = new DialogFactory(this, getString(R.string.warm_prompt));
        View content = View.inflate(this, R.layout.layout_replen_flow_info, null);
        TextView tv = (TextView) content.findViewById(R.id.replen_flow_info);
        tv.setText(msg);
        dialogFactory.setContent(content);
        dialogFactory.setViewVisible(R.id.update_checkbox, false);
        dialogFactory.setViewVisible(R.id.update_cancel, false);
        dialogFactory.setViewVisible(R.id.update_btn, true);
        dialogFactory.setViewText(R.id.update_btn, "确定");
        dialogFactory.setViewClickListener(R.id.update_btn, new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogFactory.dismiss();
                finish();
            }
        });
        // Skipped while the activity is finishing, since a window cannot be shown for a closing
        // activity; the dialog is then never displayed.
        if (!isFinishing()) {
            dialogFactory.show();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_flow_get:
                if (!TextUtils.isEmpty(loginAccount) && !loginAccount.equals(deviceId))
                    needLogin = true;
                if (TextUtils.isEmpty(loginToken)) {
                    needLogin = true;
                }
                if (loginSuccess == true) {

                    needLogin = true;
                } else {
                    needLogin = false;
                }
                // Opens the login screen and finishes this one without contacting the server.
                if (needLogin) {
                    Intent intent = new Intent(getApplicationContext(), LoginMainActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                if (!isFinishing()) {
                    progressDialog.show();
                }
                // The cached give-flow info decides the path: non-empty text selects a flow type
                // and starts a request, while empty text starts a mode 2 status query instead.
                flowResponse = loginConfig.getGiveFlowInfo();
                LogUtil.e("dev_a", "getData");
                if (!TextUtils.isEmpty(flowResponse)) {
                    // "200" is checked before "100", so text containing both, e.g. "100/200",
                    // picks "200". If neither appears, flowType keeps its earlier value; on a
                    // first click that is null, so no request is sent and the spinner is closed.
                    if (flowResponse.contains("200")) {
                        flowType = "200";
                    } else if (flowResponse.contains("100")) {
                        flowType = "100";
                    }
                    if (flowType != null) {
                        new Thread(new MyThread(loginToken, flowType)).start();
                    } else if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                } else {
                    // No request is made on this path, so the spinner closes at once. The query's
                    // codes 1 to 5 are shown in the result dialog, and updateGiveFlowInfo runs
                    // right after the thread starts, not after its reply.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    if (loginToken != null) {
                        new Thread(new MySelectThread(loginToken, 2)).start();
                    }

                    loginConfig.updateGiveFlowInfo();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Wires the get button to onClick and makes the title bar's back action close the screen. It
     * must run after setContentView because the views are looked up in that layout.
     */
    private void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.root_linear);
        flowButton = (Button) findViewById(R.id.txt_flow_get);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        flowButton.setOnClickListener(this);
        titleBar.setBackVisible(true);
        titleBar.setTitle(getString(R.string.getflow_title), new OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_getflow);
        appContext = this;
        initView();

        // Not cancelable, so the user cannot close it. Only the network callbacks, the no-network
        // paths, the empty-info branch and onDestroy dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(false);
        }

        vipPreferences = VipPreferenceManager.getInstance(this);
        // Defaults to true when the preference has never been written.
        loginSuccess = vipPreferences.getBoolean("isLoginSuccess", true);
        Log.d("dev_c", "isLoginSuccessful: " + loginSuccess);

        deviceId = SystemManager.getDeviceId(getApplicationContext());
        deviceSerial = SystemManager.getDeviceSerial(getApplicationContext());
        // The account and the token are both read from the stored phone number. A non-null value
        // starts a mode 1 query whose reply codes 1 to 5 become handler ids 11 to 15, which only
        // update the config and show no dialog.
        loginConfig = ConfigManager.getLoginConfig(getApplicationContext());
        loginAccount = loginConfig.getPhoneNum();
        loginToken = loginConfig.getPhoneNum();
        if (loginToken != null) {
            new Thread(new MySelectThread(loginToken, 1)).start();
        }

    }

    /**
     * Holds the give-flow info read from the config on the last click; only onClick reads and
     * writes it.
     */
    private String flowResponse = null;


    /**
     * Background status query for an account. Mode 1, started from onCreate, turns reply codes
     * into config updates. Mode 2, started from a click with no cached info, turns them into
     * result dialogs. Codes outside 1 to 5, and any other mode, post nothing.
     */
    public class MySelectThread implements Runnable {
        private String account;

        int mode;

        public MySelectThread(String account, int mode) {
            this.account = account;
            this.mode = mode;
        }

        @Override
        public void run() {
            // Without a connection it only closes the spinner and posts no message, so no toast
            // appears in this case.
            if (NetworkUtils.isNetworkConnected(GetFlowActivity.this)) {

                try {
                    NetworkUtils.getInstance(GetFlowActivity.this).queryGiveFlow(account, new NetworkCallback() {
                        @Override
                        public void onResult(Object result) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // A null, empty or literal "null" reply counts as a data failure and
                            // sends message 20, the same as a reply whose JSON fails to parse.
                            if (result != null
                                    && !"".equals(result.toString())
                                    && !"null".equalsIgnoreCase(result.toString())) {
                                try {
                                    GiveFlowEntity entity = JsonParser.parseGiveFlow(result);
                                    // The reply's code arrives as text and is parsed to an int to
                                    // pick the message; e.g. "2" becomes 2.
                                    int state = Integer.parseInt(entity.getCode());
                                    String msg = entity.getMessage();

                                    LogUtil.e("dev_b", "-----11-----" + state);
                                    // Mode 1 adds ten to each code; e.g. code 3 becomes message
                                    // 13, which sets the give-flow type to 3.
                                    if (mode == 1) {
                                        switch (state) {
                                            case 1:
                                                postMessage(11, msg);
                                                break;
                                            case 2:
                                                postMessage(12, msg);
                                                break;
                                            case 3:
                                                postMessage(13, msg);
                                                break;
                                            case 4:
                                                postMessage(14, msg);
                                                break;
                                            case 5:
                                                postMessage(15, msg);
                                                break;
                                        }
                                    } else if (mode == 2) {

                                        switch (state) {
                                            case 1:
                                                postMessage(state, msg);
                                                break;
                                            case 2:
                                                postMessage(state, msg);
                                                break;
                                            case 3:
                                                postMessage(state, msg);
                                                break;
                                            case 4:
                                                postMessage(state, msg);
                                                break;
                                            case 5:
                                                postMessage(state, msg);
                                                break;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    handler.sendEmptyMessage(20);
                                }
                            } else {
                                handler.sendEmptyMessage(20);
                            }
                        }

                    });
                } catch (NameNotFoundException e) {
                    // Exceptions thrown while starting the query are only printed; no handler
                    // message is sent for them.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

        }

    }

    /**
     * Background request that sends the account and the chosen flow type, "100" or "200". Reply
     * codes 1 to 5 are posted unchanged and shown in the result dialog, and other codes post
     * nothing.
     */
    public class MyThread implements Runnable {
        private String account;
        private String flowType;

        public MyThread(String account, String flowType) {
            this.account = account;
            this.flowType = flowType;
        }

        @Override
        public void run() {
            if (NetworkUtils.isNetworkConnected(GetFlowActivity.this)) {

                try {
                    NetworkUtils.getInstance(GetFlowActivity.this).requestFlow(account, flowType,
                            new NetworkCallback() {
                                @Override
                                public void onResult(Object result) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    if (result != null
                                            && !"".equals(result.toString())
                                            && !"null".equalsIgnoreCase(result.toString())) {
                                        try {
                                            GiveFlowEntity entity = JsonParser.parseGiveFlowResult(result);
                                            int state = Integer.parseInt(entity.getCode());
                                            String msg = entity.getMessage();
                                            switch (state) {
                                                case 1:
                                                    postMessage(state, msg);
                                                    break;
                                                case 2:
                                                    postMessage(state, msg);
                                                    break;
                                                case 3:
                                                    postMessage(state, msg);
                                                    break;
                                                case 4:
                                                    postMessage(state, msg);
                                                    break;
                                                case 5:
                                                    postMessage(state, msg);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            handler.sendEmptyMessage(20);
                                        }
                                    } else {
                                        handler.sendEmptyMessage(20);
                                    }
                                }

                            });
                } catch (NameNotFoundException e) {
                    // Exceptions thrown while starting the request are only printed; no handler
                    // message is sent for them.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                // Unlike the status query, a missing connection here also posts 21, so the user
                // sees a network-failure toast.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                handler.sendEmptyMessage(21);
            }

        }

    }

    /**
     * Closes the spinner if a request is still open when the screen goes away, so its window is
     * not left attached to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
