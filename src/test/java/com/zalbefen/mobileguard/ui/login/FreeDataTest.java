package com.zalbefen.mobileguard.ui.login;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.ui.skyprotect.VipPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The free data package: a logged-in user asks for it and the server's answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class FreeDataTest {

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
        ConfigManager.getLoginConfig(RuntimeEnvironment.getApplication()).setPhoneNum("13012345678");
        VipPreferenceManager.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isLoginSuccess", false);
    }

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    @Test
    public void claimShowsTheServersAnswer() throws Exception {
        GetFlowActivity screen = Robolectric.buildActivity(GetFlowActivity.class).setup().get();
        screen.findViewById(R.id.txt_flow_get).performClick();
        final Dialog[] dialog = new Dialog[1];
        CloudTestSupport.await(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null
                && dialog[0].findViewById(R.id.replen_flow_info) != null);
        assertEquals("No free data package for this number",
                ((TextView) dialog[0].findViewById(R.id.replen_flow_info)).getText().toString());
    }
}
