/*
 * Shows the settings screen for mobile data monitoring. onCreate gathers the stored settings, the
 * DAOs and the NetworkManager, then initViewData binds the preference rows; onResume and each
 * saved change call refresh() to redraw the summaries. The plan, used-traffic and statistics-day
 * dialogs hand their input to listeners that write the DAOs or trafficConfigManager, notify the
 * mobile monitor and broadcast infoChangedIntent. Calibration runs one of two ways. correction()
 * starts a background usage query that reports through resultHandler. Otherwise updateData with
 * status 1 opens showSendSms, TrafficConfig$9 sends the SMS, and onSmsReceived starts a
 * RealtimeTask.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.inter.ISMS;
import com.zalbefen.mobileguard.module.common.ConfigManager.Configuration;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;
import com.zalbefen.mobileguard.support.CheckBoxPreference;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.NetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficConfig extends Activity implements View.OnClickListener, ISMS, IRealtime {
    /**
     * Fields without private are read and written directly by the TrafficConfig$ listener classes
     * in this package.
     */
    CheckBoxPreference listenPreference;
    CheckBoxPreference limitPreference;
    private CheckBoxPreference totalPreference;
    CheckBoxPreference dayPreference;
    private CheckBoxPreference usedPreference;
    private CheckBoxPreference correctionPreference;

    /**
     * This is the input of the plan dialog opened most recently, and TrafficConfig$6 reads it when
     * clicked.
     */
    EditText totalEditText;
    EditText usedEditText = null;

    TrafficConfigManager trafficConfigManager;
    NetworkInfoDao networkInfoDao;
    NetworkManager networkManager;

    Intent infoChangedIntent;
    private LayoutInflater layoutInflater;

    /**
     * It points at the dialog opened most recently; the shared confirm and cancel listeners
     * dismiss whatever it holds, so each of those dialogs assigns it before showing.
     */
    DialogFactory dialogFactory;

    /**
     * It starts true and only TrafficConfig$3 changes it; while false, onClick calls toToast()
     * instead of opening any dialog.
     */
    boolean listenerEnabled = true;

    private LinearLayout primaryLayout;
    private LinearLayout secondaryLayout;
    private EditText calibrationInputA;
    private EditText calibrationInputB;

    private Configuration commonConfig;
    /**
     * It is shown while the reply SMS is awaited, and onSmsReceived or the 15-second
     * timeoutHandler closes it.
     */
    ProgressDialog smsProgressDialog;
    /**
     * Both calibration paths share it: correction() shows it for the background query, and
     * loadData and updateData show and close it for the realtime task.
     */
    ProgressDialog calibrationDialog;

    /**
     * It holds the SMS-path number: loaded from commonConfig, replaced by the typed number in
     * TrafficConfig$9 and saved back in onSmsReceived.
     */
    String phoneNumber = null;
    EditText phoneEditText = null;

    /**
     * It is private and never reset, so only the first reply in an activity's lifetime starts a
     * RealtimeTask.
     */
    private boolean smsSent = false;

    private SystemManager systemManager;
    private LoginConfigguration loginConfig;

    /**
     * Checks run in order: the network, then the SIM, then a phone number from the SIM or, failing
     * that, from the login configuration; with no number it opens the login screen. The local
     * phoneNumber shadows the field, which stays unchanged.
     */
    private void correction() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "当前网络不可用,请连接网络!", Toast.LENGTH_LONG).show();
        } else {
            if (systemManager.getSimStateCode() == TelephonyManager.SIM_STATE_ABSENT) {
                Toast.makeText(this, "没有检测到SIM卡", Toast.LENGTH_LONG).show();
            } else {
                String phoneNumber = systemManager.getLocalPhoneNumber();
                if (TextUtils.isEmpty(phoneNumber)) {
                    phoneNumber = loginConfig.getPhoneNum();
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    startActivity(new Intent(this, LoginMainActivity.class));
                } else {
                    calibrationDialog.setMessage("请稍后...");
                    // The dialog is not cancelable, so back cannot hide it while the query runs;
                    // the result callback dismisses it.
                    calibrationDialog.setCancelable(false);
                    calibrationDialog.show();
                    new Thread(new TrafficConfig$OneKeyCalibrationRunable(this, phoneNumber)).start();
                }
            }
        }
    }

    /**
     * It is created while the activity is constructed on the main thread, so TrafficConfig$12
     * shows toasts and calls refresh() on that thread.
     */
    Handler resultHandler = new TrafficConfig$12(this);

    /**
     * It is filled in onCreate from the same array the day picker lists, so the closing date minus
     * 1 indexes the matching item.
     */
    private String[] dayOptions;

    /**
     * This needs trafficConfigManager and commonConfig from onCreate. It builds both progress
     * dialogs, finds the six rows, sends their clicks to onClick and restores the two switches
     * from stored state.
     */
    private void initViewData() {

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftButton(null, new TrafficConfig$2(this));

        phoneNumber = commonConfig.getPhoneNumber();

        smsProgressDialog = new ProgressDialog(this);

        calibrationDialog = new ProgressDialog(this);

        listenPreference = (CheckBoxPreference) findViewById(R.id.preference_traffic_listener_preference);
        limitPreference = (CheckBoxPreference) findViewById(R.id.preference_traffic_limit_preference);
        totalPreference = (CheckBoxPreference) findViewById(R.id.preference_traffic_set_total_preference);
        dayPreference = (CheckBoxPreference) findViewById(R.id.preference_traffic_set_statistical_date_preference);
        usedPreference = (CheckBoxPreference) findViewById(R.id.preference_traffic_set_used_preference);
        correctionPreference = (CheckBoxPreference) findViewById(R.id.preference_traffic_one_key_calibration_preference);

        listenPreference.setOnClickListener(this);
        limitPreference.setOnClickListener(this);
        totalPreference.setOnClickListener(this);
        dayPreference.setOnClickListener(this);
        usedPreference.setOnClickListener(this);
        correctionPreference.setOnClickListener(this);

        // These two rows then receive the dedicated listeners TrafficConfig$3 and $4, and onClick
        // has no case for them.
        listenPreference = (CheckBoxPreference) findViewById(R.id.preference_traffic_listener_preference);
        listenPreference.setChecked(trafficConfigManager.getTrafficServiceStatus());

        limitPreference = (CheckBoxPreference) findViewById(R.id.preference_traffic_limit_preference);
        limitPreference.setChecked(trafficConfigManager.getTrafficAlarmStatus());
        // The limit row is usable only while the traffic service is on, which matches the check in
        // TrafficConfig$4.
        limitPreference.setEnabled(trafficConfigManager.getTrafficServiceStatus());

        listenPreference.setOnClickListener(new TrafficConfig$3(this));

        limitPreference.setOnClickListener(new TrafficConfig$4(this));
    }

    final void showToast(String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The listeners are built once with the activity and read the dialog fields only when clicked,
     * so one instance serves every reopened dialog.
     */
    View.OnClickListener totalConfirmListener = new TrafficConfig$6(this);

    /**
     * It is set in onCreate and receives the used total from TrafficConfig$7 alongside
     * networkInfoDao.
     */
    TrafficDao trafficDao;

    View.OnClickListener usedConfirmListener = new TrafficConfig$7(this);

    View.OnClickListener cancelListener = new TrafficConfig$8(this);

    /**
     * The plan total becomes a size string, or the unknown text when it is 0 or less; the used
     * bytes become a size string. The stored closing date must lie between 1 and
     * dayOptions.length, since date 1 reads dayOptions[0].
     */
    final void refresh() {

        totalPreference.setSummary(networkInfoDao.getTotalForMonth() > 0 ? Formatter.formatFileSize(this,
              networkInfoDao.getTotalForMonth()) : getString(R.string.unknown));

        usedPreference.setSummary(Formatter.formatFileSize(this, networkInfoDao.getUsedForMonth()));

        dayPreference.setSummary(getString(R.string.temp_traffic_set_statistical_date_cont,
              dayOptions[trafficConfigManager.getGprsClosingDate() - 1]));

    }

    /**
     * It opens the phone-number dialog of the SMS path, and both buttons go to smsListener.
     * Assigning dialogFactory lets that listener close this dialog.
     */
    private void showSendSms() {

        dialogFactory = new DialogFactory(this, R.string.traffic_one_key_calibration_title);
        View contentView = layoutInflater.inflate(R.layout.dialog_traffic_send_sms, null);
        phoneEditText = (EditText) contentView.findViewById(R.id.dialog_traffic_sendto_phone_editText);
        dialogFactory.setCustomView(contentView);
        dialogFactory.setButtonListener(R.id.dialog_left_button, smsListener);
        dialogFactory.setButtonListener(R.id.dialog_middle_button, smsListener);
        dialogFactory.show();
    }

    /**
     * onClick shows this in place of any dialog while listenerEnabled is false.
     */
    private void toToast() {

        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.service_alert_traffic_close),
              Toast.LENGTH_SHORT).show();
    }

    /**
     * A single TrafficConfig$9 serves every send dialog, so its observer field persists between
     * sends.
     */
    View.OnClickListener smsListener = new TrafficConfig$9(this);

    /**
     * 超时处理接收短信
     */
    Handler timeoutHandler = new TrafficConfig$1(this);

    /**
     * It arrives through ISMS; TrafficConfig$9 registers this activity with
     * SmsReceiver.setSmsListener before sending. Only the first call acts: closing the waiting
     * dialog also turns the pending timeout into a no-op. The number is then saved and a
     * RealtimeTask is started with this activity as its IRealtime.
     */
    @Override
    public void onSmsReceived() {

        if (!smsSent) {
            smsSent = true;
            if (smsProgressDialog != null && smsProgressDialog.isShowing()) {
                smsProgressDialog.dismiss();
            }

            commonConfig.setPhoneNumber(phoneNumber);

            Toast.makeText(getApplicationContext(), getString(R.string.traffic_correction_is_loading),
                  Toast.LENGTH_SHORT).show();

            new RealtimeTask(this, phoneNumber).execute(76);
        }

    }

    /**
     * It handles a JSON reply by Status: 1 opens the send-SMS dialog, 5 shows the optional Msg and
     * a dialog offering PayActivity, 0 stores the GPRS figures when GprsState is true, and other
     * values change nothing. A null reply or a JSON or number error shows an error toast.
     */
    @Override
    public void updateData(int type, JSONObject jsonObject) {

        if (jsonObject != null) {

            try {
                int status = jsonObject.getInt("Status");
                if (status == 1) {
                    showSendSms();

                } else if (status == 5) {
                    String message = jsonObject.getString("Msg");
                    if (message != null && !message.equals("")) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    // This is a local dialog rather than dialogFactory, so the shared listeners
                    // never touch it; TrafficConfig$10 and $11 cancel it themselves.
                    DialogFactory dialog = new DialogFactory(this, getResources().getString(
                          R.string.traffic_calibration_not_vip_dialog_title), getResources().getString(
                          R.string.traffic_calibration_not_vip_dialog_msg));

                    dialog.setButtonVisible(R.id.dialog_left_button, true);
                    dialog.setButtonVisible(R.id.dialog_middle_button, true);

                    dialog.setButtonListener(R.id.dialog_left_button, new TrafficConfig$10(this, dialog));

                    dialog.setButtonListener(R.id.dialog_middle_button, new TrafficConfig$11(this, dialog));

                    dialog.show();
                } else if (status == 0) {

                    boolean gprsState = jsonObject.getBoolean("GprsState");
                    if (gprsState) {

                        JSONObject gprsObject = jsonObject.getJSONObject("GPRS");

                        // Letters are stripped and the rest multiplied by 1024, so "500MB" gives
                        // 500 × 1024 = 512000. "1.5GB" leaves "1.5", which Long.valueOf rejects,
                        // ending in the NumberFormatException toast.
                        long total = Long.valueOf((gprsObject.getString("Total").replaceAll("[a-zA-Z]", ""))) * 1024;
                        long used = Long.valueOf((gprsObject.getString("Used").replaceAll("[a-zA-Z]", ""))) * 1024;
                        networkInfoDao.setTotalForMonth(total);
                        LogUtil.error("1", "校准前:" + networkInfoDao.getUsedForMonth());
                        networkInfoDao.setUsedForMonth(used);
                        LogUtil.error("1", "校准后:" + networkInfoDao.getUsedForMonth());

                        networkManager.findMonitor("mobile").notifyConfigChange();
                        // It stores "<current millis>:<used>", ending in ":512000" for the example
                        // above.
                        trafficConfigManager.setCorrectionTotal(System.currentTimeMillis() + ":" + used);
                        Toast.makeText(getApplicationContext(), R.string.correction_success, Toast.LENGTH_SHORT).show();
                        refresh();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.no_sim_card, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), R.string.error_correction_outtime, Toast.LENGTH_SHORT).show();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), R.string.error_correction_outtime, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), R.string.error_correction_internet, Toast.LENGTH_SHORT).show();
        }
        // This runs after every branch, including a null reply and the caught errors.
        if (calibrationDialog.isShowing()) {
            calibrationDialog.dismiss();
        }
    }

    /**
     * It only switches the shared calibration dialog to its running message and shows it if
     * hidden; it fetches nothing and returns null.
     */
    @Override
    public JSONObject loadData(int type) {

        calibrationDialog.setMessage(getString(R.string.traffic_correction_is_running));

        if (!calibrationDialog.isShowing()) {
            calibrationDialog.show();
        }

        return null;
    }

    /**
     * The plan, used-traffic, statistics-day and one-key rows land here, and each acts only while
     * listenerEnabled is true.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.preference_traffic_set_total_preference:

                if (listenerEnabled) {
                    dialogFactory = new DialogFactory(this, R.string.traffic_set_total_title);
                    View contentView = layoutInflater.inflate(R.layout.dialog_traffic_set_used, null);
                    totalEditText = (EditText) contentView.findViewById(R.id.dialog_preference_traffic_limit_editText);

                    // It prefills whole megabytes by integer division: 20971520 bytes gives 20,
                    // and anything under 1048576 gives 0.
                    if (trafficConfigManager.getTotalGprs() > 0) {
                        long totalGprs = trafficConfigManager.getTotalGprs() / 1024 / 1024;

                        String totalSize = String.valueOf(totalGprs);

                        totalEditText.setText(totalSize);
                        totalEditText.setSelection(String.valueOf(totalSize).length());

                    }

                    dialogFactory.setCustomView(contentView);
                    dialogFactory.setButtonListener(R.id.dialog_left_button, totalConfirmListener);
                    dialogFactory.setButtonListener(R.id.dialog_middle_button, cancelListener);

                    dialogFactory.show();
                } else {
                    toToast();
                }
                break;

            case R.id.preference_traffic_set_used_preference:

                if (listenerEnabled) {

                    dialogFactory = new DialogFactory(this, R.string.cm_dialog_set_used_fun_title);

                    View view = layoutInflater.inflate(R.layout.dialog_traffic_date_value, null);

                    usedEditText = (EditText) view.findViewById(R.id.dialog_traffic_date_value);

                    primaryLayout = (LinearLayout) view.findViewById(R.id.value_aciiuser);

                    secondaryLayout = (LinearLayout) view.findViewById(R.id.value_calculation);

                    calibrationInputA = (EditText) view.findViewById(R.id.value_calculation_a);

                    calibrationInputB = (EditText) view.findViewById(R.id.value_calculation_b);

                    dialogFactory.setButtonListener(R.id.dialog_left_button, usedConfirmListener);
                    dialogFactory.setButtonListener(R.id.dialog_middle_button, cancelListener);
                    dialogFactory.setCustomView(view);

                    dialogFactory.show();
                } else {
                    toToast();
                }
                break;
            case R.id.preference_traffic_set_statistical_date_preference:
                if (listenerEnabled) {
                    // The list is 0-based while closing dates start at 1, so date minus 1 is the
                    // checked item, and TrafficConfig$5 adds the 1 back.
                    new AlertDialog.Builder(this).setTitle(R.string.statistical_cycle_title)
                          .setSingleChoiceItems(R.array.traffic_month_date, trafficConfigManager.getGprsClosingDate() - 1,
                                new TrafficConfig$5(this)).setNegativeButton(R.string.cancel, null).show();

                } else {
                    toToast();
                }

                break;

            case R.id.preference_traffic_one_key_calibration_preference:

                if (listenerEnabled) {
                    correction();
                } else {
                    toToast();
                }

                break;

        }
    }

    /**
     * The managers, DAOs, dayOptions and commonConfig must exist before initViewData and before
     * the first refresh() in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_config);

        trafficConfigManager = TrafficConfigManager.getInstance();

        infoChangedIntent = new Intent("com.ydsjws.traffic.infoChanged");

        layoutInflater = getLayoutInflater();

        // "mobile" matches the monitor name that every listener passes to findMonitor.
        networkInfoDao = (NetworkInfoDao) NetworkInfoDao.getInstance(this, "mobile");
        loginConfig = ConfigManager.getLoginConfig(this);

        systemManager = SystemManager.getInstance(this);

        networkManager = ManagerCreator.getManager(NetworkManager.class);

        dayOptions = getResources().getStringArray(R.array.traffic_month_date);

        commonConfig = com.zalbefen.mobileguard.module.common.ConfigManager.getConfiguration(this);

        trafficDao = TrafficDao.getInstance(this);
        initViewData();
    }

    /**
     * It redraws each time the screen returns, so values changed while it was away are shown.
     */
    @Override
    protected void onResume() {

        refresh();
        super.onResume();
    }

}
