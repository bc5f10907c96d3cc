package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.entry.BalanceSelectEntity;
import com.zalbefen.mobileguard.ui.home.HomePageActivity;
import com.zalbefen.mobileguard.ui.home.PlatformMsgManager;
import com.zalbefen.mobileguard.ui.my.MyActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import server.CloudServer;

/** The older home and user screens and the receivers of the remaining area. */
@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
    }

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    @Test
    public void oldUpdateScreenOffersTheNewerVersionAndCancelCloses() throws Exception {
        Intent autoUpdate = new Intent(app, UpdateActivityOld.class).setAction("autoupdate");
        Robolectric.buildActivity(UpdateActivityOld.class, autoUpdate).setup();
        CloudTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof com.zalbefen.mobileguard.support.DialogFactory);
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.dialog_right_button).performClick();
        assertTrue(!offer.isShowing());
    }

    @Test
    public void homePageShowsTheBillAndDataPlanOfTheLoggedInNumber() throws Exception {
        ConfigManager.getLoginConfig(app).setPhoneNum("13012345678");
        CloudServer.plans.put("13012345678", new JSONObject().put("total", 1048576).put("used", 512));
        CloudServer.bills.put("13012345678", new JSONObject().put("realTimeBill", "12.50").put("credit", "100")
                .put("balanceBill", "37.20").put("stopCallBill", "0"));
        HomePageActivity screen = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        final TextView balance = screen.findViewById(R.id.tv_left_money);
        CloudTestSupport.await(() -> balance.getText().toString().contains("37.20"));
        assertEquals("账户余额:37.20元", balance.getText().toString());
        assertEquals("当月消费:12.50元", ((TextView) screen.findViewById(R.id.tv_current_consume)).getText().toString());
        final TextView days = screen.findViewById(R.id.tv_can_use_day);
        CloudTestSupport.await(() -> app.getString(R.string.flow_enough).equals(days.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_recharge_flow).getVisibility());
    }

    @Test
    public void myScreenShowsTheLoggedInNumber() {
        ConfigManager.getLoginConfig(app).setPhoneNum("13012345678");
        MyActivity screen = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertEquals("13012345678", ((TextView) screen.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_un_login).getVisibility());
    }

    @Test
    public void sharedScreenRefusesAWrongNumber() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        SharedActivity screen = Robolectric.buildActivity(SharedActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.recipients)).setText("12345");
        ((EditText) screen.findViewById(R.id.sharedcontent)).setText("try this guard");
        screen.findViewById(R.id.shared_sure).performClick();
        assertEquals(app.getString(R.string.recipient_rights), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    @Test
    public void timeSetSchedulesTheWeeklySecurityUpdates() {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        int updates = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && "com.zalbefen.mobileguard.ACTION_UPDATE_SECURITY".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                updates++;
            }
        }
        assertEquals(4, updates);
    }

    @Test
    public void pushedMessageBecomesThePlatformTip() {
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "{\"type\":1,\"msg\":\"New tips inside\"}");
        push.setPackage(app.getPackageName());
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New tips inside", PlatformMsgManager.getInstance(app).getMessage());
    }

    @Test
    public void callQueryDetailShowsTheBill() {
        BalanceSelectEntity bill = new BalanceSelectEntity();
        bill.setRealTimeBill("12.5");
        bill.setBalanceBill("30");
        bill.setCredit("100");
        Intent intent = new Intent(app, CallQueryInfoDetailActivity.class).putExtra("callquery", bill);
        CallQueryInfoDetailActivity screen = Robolectric.buildActivity(CallQueryInfoDetailActivity.class, intent).setup().get();
        assertEquals("12.5 yuan", ((TextView) screen.findViewById(R.id.call_query_ssfy)).getText().toString());
        assertEquals("0 yuan", ((TextView) screen.findViewById(R.id.call_query_tjfy)).getText().toString());
    }
}
