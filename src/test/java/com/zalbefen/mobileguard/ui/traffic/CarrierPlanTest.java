package com.zalbefen.mobileguard.ui.traffic;

import static com.zalbefen.mobileguard.service.TrafficTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.service.TrafficTestSupport;
import com.zalbefen.mobileguard.ui.FlowSelectActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import server.CloudServer;

/** A number's data plan as the operator keeps it (the server stand-in), shown by the screens that ask for it. */
@RunWith(RobolectricTestRunner.class)
public class CarrierPlanTest {
    private static final String NUMBER = "13800000000";
    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceController<SecurityService> service;

    @Before
    public void setUp() throws Exception {
        TrafficTestSupport.reset();
        CloudTestSupport.startServer();
        CloudServer.plans.put(NUMBER, new JSONObject().put("name", "Campus 1G").put("total", 1048576).put("used", 262144));
    }

    @After
    public void tearDown() throws Exception {
        CloudTestSupport.forgetLogin();
        if (service != null) {
            service.destroy();
        }
        TrafficTestSupport.reset();
    }

    /** The traffic monitor, running as the app has it before its traffic screens. */
    private void startMonitor() throws Exception {
        service = Robolectric.buildService(SecurityService.class).create();
        waitFor(() -> TrafficDao.getInstance(context).getTotalForMonthUsed() >= 0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void planQueryShowsTotalUsedAndLeft() throws Exception {
        ConfigManager.getLoginConfig(context).setPhoneNum(NUMBER);
        FlowSelectActivity screen = Robolectric.buildActivity(FlowSelectActivity.class).setup().get();
        String total = TrafficUtil.formatKilobytes(1048576L);
        CloudTestSupport.await(() -> total.equals(text(screen, R.id.flow_total_text)));
        assertEquals(total, text(screen, R.id.flow_total_text));
        assertEquals(TrafficUtil.formatKilobytes(262144L), text(screen, R.id.flow_used_text));
        assertEquals(TrafficUtil.formatKilobytes(786432L), text(screen, R.id.flow_left_text));
    }

    @Test
    public void realtimeQueryShowsThePlanAndTheBalance() throws Exception {
        com.zalbefen.mobileguard.module.common.ConfigManager.getConfiguration(context).setPhoneNumber(NUMBER);
        CloudServer.bills.put(NUMBER, new JSONObject().put("balanceBill", "37.20"));
        startMonitor();
        TrafficManagerScreen screen = Robolectric.buildActivity(TrafficManagerScreen.class).setup().get();
        screen.findViewById(R.id.traffic_tab_realtime).performClick();
        screen.findViewById(R.id.btn_query).performClick();
        CloudTestSupport.await(() -> "Campus 1G".equals(text(screen, R.id.packet_type)));
        assertEquals("Campus 1G", text(screen, R.id.packet_type));
        assertEquals("1024M", text(screen, R.id.gprs_total));
        assertEquals(context.getString(R.string.pay_amount, "37.20"), text(screen, R.id.packet_balance));
    }

    @Test
    public void oneKeyCalibrationInSettingsTakesTheUsedFigure() throws Exception {
        ConfigManager.getLoginConfig(context).setPhoneNum(NUMBER);
        startMonitor();
        TrafficConfig settings = Robolectric.buildActivity(TrafficConfig.class).setup().get();
        settings.findViewById(R.id.preference_traffic_one_key_calibration_preference).performClick();
        waitFor(() -> TrafficConfigManager.getInstance().getStrGprsUsedForMonthData() == 262144L * 1024);
        assertEquals(1048576L * 1024, TrafficConfigManager.getInstance().getTotalGprs());
    }
}
