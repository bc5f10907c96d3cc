package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CloudServer;

/** The phone-bill query: a bound number's bill comes from the server and is shown in place. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBillQueryTest {

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
        ConfigManager.getLoginConfig(RuntimeEnvironment.getApplication()).setPhoneNum("13012345678");
    }

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    @Test
    public void billOfTheBoundNumberIsShown() throws Exception {
        CloudServer.bills.put("13012345678", new JSONObject().put("realTimeBill", "12.50").put("credit", "100")
                .put("balanceBill", "37.20").put("stopCallBill", "0"));
        final CallQuiryActivity screen = Robolectric.buildActivity(CallQuiryActivity.class).setup().get();
        final TextView balance = screen.findViewById(R.id.balance);
        CloudTestSupport.await(() -> balance.getText().length() > 0);
        assertEquals("37.20 yuan", balance.getText().toString());
        assertEquals("12.50 yuan", ((TextView) screen.findViewById(R.id.real_time)).getText().toString());
        assertEquals("13012345678", ((TextView) screen.findViewById(R.id.phonenumber)).getText().toString());
    }

    @Test
    public void serverErrorShowsTheFailureMessage() throws Exception {
        CloudServer.failing = true;
        final CallQuiryActivity screen = Robolectric.buildActivity(CallQuiryActivity.class).setup().get();
        CloudTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("话费查询失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) screen.findViewById(R.id.balance)).getText().toString());
    }
}
