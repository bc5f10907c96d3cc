package com.zalbefen.mobileguard.ui.traffic;

import static com.zalbefen.mobileguard.service.TrafficTestSupport.MB;
import static com.zalbefen.mobileguard.service.TrafficTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.service.TrafficTestSupport;
import com.zalbefen.mobileguard.ui.FlowSelectActivity;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import server.CloudServer;

/**
 * Traffic settings, the monthly report and calibration, with the monitor running as the app has it,
 * and a number's plan as the operator keeps it shown by the screens that ask for it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficScreensTest {
    private static final String NUMBER = "13800000000";
    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceController<SecurityService> service;
    private TrafficConfigManager config;

    @Before
    public void setUp() throws Exception {
        TrafficTestSupport.reset();
        config = TrafficConfigManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        CloudTestSupport.forgetLogin();
        if (service != null) {
            service.destroy();
        }
        TrafficTestSupport.reset();
    }

    /** A number's data plan as the operator keeps it (the server stand-in). */
    private void keepCampusPlan() throws Exception {
        CloudTestSupport.startServer();
        CloudServer.plans.put(NUMBER, new JSONObject().put("name", "Campus 1G").put("total", 1048576).put("used", 262144));
    }

    private void startMonitor() throws Exception {
        service = Robolectric.buildService(SecurityService.class).create();
        waitFor(() -> TrafficDao.getInstance(context).getTotalForMonthUsed() >= 0);
    }

    private void enterInDialog(Activity screen, int preference, int field, String text) {
        screen.findViewById(preference).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(R.id.dialog_left_button).performClick();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void totalAndUsedTypedInSettingsGiveTheRemainingFigure() throws Exception {
        startMonitor();
        TrafficConfig settings = Robolectric.buildActivity(TrafficConfig.class).setup().get();
        enterInDialog(settings, R.id.preference_traffic_set_total_preference, R.id.dialog_preference_traffic_limit_editText, "500");
        enterInDialog(settings, R.id.preference_traffic_set_used_preference, R.id.dialog_traffic_date_value, "120");
        assertEquals(500 * MB, config.getTotalGprs());
        assertEquals(120 * MB, config.getStrGprsUsedForMonthData());

        TrafficReportActivity report = Robolectric.buildActivity(TrafficReportActivity.class).setup().get();
        assertEquals(TrafficUtil.formatBytes(500 * MB), text(report, R.id.tv_summary_network_month));
        assertEquals(TrafficUtil.formatBytes(380 * MB), text(report, R.id.tv_network_used));
    }

    @Test
    public void emptyOrNonNumericTotalIsRefused() throws Exception {
        config.setTotalGprs(200 * MB);
        startMonitor();
        TrafficConfig settings = Robolectric.buildActivity(TrafficConfig.class).setup().get();
        enterInDialog(settings, R.id.preference_traffic_set_total_preference, R.id.dialog_preference_traffic_limit_editText, "");
        enterInDialog(settings, R.id.preference_traffic_set_total_preference, R.id.dialog_preference_traffic_limit_editText, "abc");
        assertEquals(200 * MB, config.getTotalGprs());
    }

    @Test
    public void reportShowsTheMonthAndOffersPackagesWhenOverBudget() throws Exception {
        config.setTotalGprs(100 * MB);
        config.setStrGprsUsedForMonthData(150 * MB);
        startMonitor();
        waitFor(() -> TrafficDao.getInstance(context).getTotalForMonthUsed() == 150 * MB);

        TrafficReportActivity report = Robolectric.buildActivity(TrafficReportActivity.class).setup().get();
        assertEquals(TrafficUtil.formatBytes(100 * MB), text(report, R.id.tv_summary_network_month));
        assertEquals("0M", text(report, R.id.tv_network_used));
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_over_warn).getVisibility());
        report.findViewById(R.id.btn_buy_traffic).performClick();
        assertEquals(BuyPacketFlowActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calibrationTakesTheNumbersPlanFromTheServer() throws Exception {
        CloudTestSupport.startServer();
        CloudServer.plans.put("13800000000", new JSONObject().put("total", 1048576).put("used", 512));
        ConfigManager.getLoginConfig(context).setPhoneNum("13800000000");
        startMonitor();

        TrafficMainActivity main = Robolectric.buildActivity(TrafficMainActivity.class).setup().get();
        main.findViewById(R.id.btn_traffic_calibrate).performClick();
        String expected = context.getString(R.string.traffic_main_gprs_text, TrafficUtil.formatBytes(512 * 1024L));
        waitFor(() -> expected.equals(text(main, R.id.traffic_main_used_text)));
        assertEquals(512 * 1024L, config.getStrGprsUsedForMonthData());
    }

    @Test
    public void monitoringSwitchedOffInSettingsShowsInTheNotification() throws Exception {
        config.setTotalGprs(100 * MB);
        startMonitor();
        TrafficConfig settings = Robolectric.buildActivity(TrafficConfig.class).setup().get();
        settings.findViewById(R.id.preference_traffic_listener_preference).performClick();
        waitFor(() -> shadowOf(service.get()).getLastForegroundNotification() != null
                && context.getString(R.string.traffic_service_off).equals(((TextView) shadowOf(service.get())
                .getLastForegroundNotification().contentView.apply(context, new FrameLayout(context))
                .findViewById(R.id.flow)).getText().toString()));
        assertEquals(false, config.getTrafficServiceStatus());
    }

    @Test
    public void operatorReplyGivingOnlyTheUsedFigureEndsTheSmsQuery() throws Exception {
        startMonitor();
        config.setReceiveSms(true);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {HarassTestSupport.pdu("10086", "您本月已使用数据流量12.5MB")});
        context.sendOrderedBroadcast(sms, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(config.getReceiveSms());
    }

    @Test
    public void planQueryShowsTotalUsedAndLeft() throws Exception {
        keepCampusPlan();
        ConfigManager.getLoginConfig(context).setPhoneNum(NUMBER);
        FlowSelectActivity screen = Robolectric.buildActivity(FlowSelectActivity.class).setup().get();
        String total = TrafficUtil.formatKilobytes(1048576L);
        CloudTestSupport.await(() -> total.equals(text(screen, R.id.flow_total_text)));
        assertEquals(total, text(screen, R.id.flow_total_text));
        assertEquals(TrafficUtil.formatKilobytes(262144L), text(screen, R.id.flow_used_text));
        assertEquals(TrafficUtil.formatKilobytes(786432L), text(screen, R.id.flow_left_text));
    }

    /** The realtime tab's query for NUMBER, once the reply has named the plan. */
    private TrafficManagerScreen queryRealtime(String plan) throws Exception {
        com.zalbefen.mobileguard.module.common.ConfigManager.getConfiguration(context).setPhoneNumber(NUMBER);
        startMonitor();
        TrafficManagerScreen screen = Robolectric.buildActivity(TrafficManagerScreen.class).setup().get();
        screen.findViewById(R.id.traffic_tab_realtime).performClick();
        screen.findViewById(R.id.btn_query).performClick();
        CloudTestSupport.await(() -> plan.equals(text(screen, R.id.packet_type)));
        return screen;
    }

    @Test
    public void realtimeQueryShowsThePlanAndTheBalance() throws Exception {
        keepCampusPlan();
        CloudServer.bills.put(NUMBER, new JSONObject().put("balanceBill", "37.20"));
        TrafficManagerScreen screen = queryRealtime("Campus 1G");
        assertEquals("Campus 1G", text(screen, R.id.packet_type));
        assertEquals("1024M", text(screen, R.id.gprs_total));
        assertEquals(context.getString(R.string.pay_amount, "37.20"), text(screen, R.id.packet_balance));
    }

    @Test
    public void realtimePlanOverAGigabyteShowsUsedAndLeftInTheirPlaces() throws Exception {
        CloudTestSupport.startServer();
        CloudServer.plans.put(NUMBER, new JSONObject().put("name", "Campus 1.5G").put("total", 1572864).put("used", 262144));
        TrafficManagerScreen screen = queryRealtime("Campus 1.5G");
        assertEquals("1.5G", text(screen, R.id.gprs_total));
        assertEquals("256.0M", text(screen, R.id.gprs_used));
        assertEquals("1.3G", text(screen, R.id.gprs_remaining));
    }

    @Test
    public void oneKeyCalibrationInSettingsTakesTheUsedFigure() throws Exception {
        keepCampusPlan();
        ConfigManager.getLoginConfig(context).setPhoneNum(NUMBER);
        startMonitor();
        TrafficConfig settings = Robolectric.buildActivity(TrafficConfig.class).setup().get();
        settings.findViewById(R.id.preference_traffic_one_key_calibration_preference).performClick();
        waitFor(() -> TrafficConfigManager.getInstance().getStrGprsUsedForMonthData() == 262144L * 1024);
        assertEquals(1048576L * 1024, TrafficConfigManager.getInstance().getTotalGprs());
    }
}
