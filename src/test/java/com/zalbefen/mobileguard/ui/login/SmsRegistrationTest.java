package com.zalbefen.mobileguard.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CloudServer;

/** Register by SMS code: the server's code is asked for, typed in, and the number is registered. */
@RunWith(RobolectricTestRunner.class)
public class SmsRegistrationTest {

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(0, TelephonyManager.SIM_STATE_READY);
    }

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    @Test
    public void numberIsRegisteredWithTheSmsCode() throws Exception {
        UserRegistFirstActivity screen = Robolectric.buildActivity(UserRegistFirstActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone)).setText("18551234567");
        screen.findViewById(R.id.verifycode_btn).performClick();
        CloudTestSupport.await(() -> CloudServer.codesSent.contains("18551234567"));
        final long asked = System.currentTimeMillis();
        CloudTestSupport.await(() -> System.currentTimeMillis() - asked > 300);
        ((EditText) screen.findViewById(R.id.verifycode)).setText(CloudServer.VERIFICATION_CODE);
        screen.findViewById(R.id.regist_btn_title).performClick();
        CloudTestSupport.await(() -> CloudServer.users.containsKey("18551234567") && ShadowToast.getLatestToast() != null);
        assertEquals("您已是注册用户", ShadowToast.getTextOfLatestToast());
        assertEquals("18551234567", ConfigManager.getLoginConfig(screen).getPhoneNum());
        assertTrue(ConfigManager.getLoginConfig(screen).isRegistered());
    }
}
