package com.zalbefen.mobileguard.service;

import static com.zalbefen.mobileguard.service.TrafficTestSupport.MB;
import static com.zalbefen.mobileguard.service.TrafficTestSupport.poll;
import static com.zalbefen.mobileguard.service.TrafficTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.net.TrafficStats;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;
import com.zalbefen.mobileguard.ui.traffic.TrafficMainActivity;
import com.zalbefen.mobileguard.ui.traffic.TrafficUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.Calendar;

/** The traffic monitor of SecurityService: counting, the 90% alert, the day change and closing day. */
@RunWith(RobolectricTestRunner.class)
public class SecurityServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceController<SecurityService> service;
    private TrafficConfigManager config;

    @Before
    public void setUp() throws Exception {
        TrafficTestSupport.reset();
        config = TrafficConfigManager.getInstance();
        ShadowTrafficStats.setMobileRxBytes(5000);
        ShadowTrafficStats.setMobileTxBytes(1000);
        ShadowTrafficStats.setMobileRxPackets(10);
        ShadowTrafficStats.setMobileTxPackets(10);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        TrafficTestSupport.reset();
    }

    /** Starts the service and waits for the first reading, which only sets the baseline. */
    private void startMonitor() throws Exception {
        service = Robolectric.buildService(SecurityService.class).create();
        waitFor(() -> config.getGprsReceiver() == TrafficStats.getMobileRxBytes());
        // the app's DAO keeps a reading only when it comes more than 2 s after the last one
        Thread.sleep(2100);
    }

    private void use(long bytes) throws Exception {
        long before = config.getTempGprsUsedForDay();
        ShadowTrafficStats.setMobileRxBytes((int) (TrafficStats.getMobileRxBytes() + bytes));
        poll();
        waitFor(() -> config.getTempGprsUsedForDay() == before + bytes);
    }

    @Test
    public void polledCountersShowAsTodaysUseInNotificationAndMainScreen() throws Exception {
        config.setTotalGprs(100 * MB);
        startMonitor();
        use(3 * MB);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        TextView flow = notification.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.flow);
        assertTrue(flow.getText().toString(), flow.getText().toString()
                .startsWith(context.getString(R.string.used_today) + TrafficUtil.formatBytes(3 * MB)));

        TrafficMainActivity main = Robolectric.buildActivity(TrafficMainActivity.class).setup().get();
        TextView used = main.findViewById(R.id.traffic_main_used_text);
        assertEquals(context.getString(R.string.traffic_main_gprs_text, TrafficUtil.formatBytes(3 * MB)), used.getText().toString());
    }

    @Test
    public void crossingNinetyPercentRaisesTheAlertOnce() throws Exception {
        config.setTotalGprs(100 * MB);
        config.setStrGprsUsedForMonthData(89 * MB);
        config.setTrafficAlarmStatus(true);
        startMonitor();
        assertEquals(null, ShadowDialog.getLatestDialog());

        use(2 * MB);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.findViewById(R.id.btn_cancel).performClick();

        Thread.sleep(2100);
        use(1 * MB);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void dayChangeKeepsYesterdayAndClosingDayResetsTheMonth() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        config.setGprsClosingDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        config.setTempDate(yesterday.getTimeInMillis());
        config.setTempGprsUsedForDay(7 * MB);
        config.setStrGprsUsedForMonthData(50 * MB);

        service = Robolectric.buildService(SecurityService.class).create();
        waitFor(() -> TrafficDao.getInstance(context).getTotalForMonthUsed() == 0);

        assertEquals(7 * MB, TrafficDao.getInstance(context).getEntityByDaterq(SecurityService.dayIndex(yesterday)).getValue());
        assertEquals(0, config.getStrGprsUsedForMonthData());
        assertEquals(0, config.getTempGprsUsedForDay());

        // the new month counts on from the reading taken on the closing day
        Thread.sleep(2100);
        use(1 * MB);
        assertEquals(1 * MB, config.getStrGprsUsedForMonthData());
    }
}
