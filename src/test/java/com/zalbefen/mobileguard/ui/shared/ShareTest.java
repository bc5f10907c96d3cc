package com.zalbefen.mobileguard.ui.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.PopupWindow;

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

import server.CloudServer;

/** Sharing: the share text comes from the server and goes to the chosen app. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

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
    public void shareTextFromTheServerGoesToTheChosenApp() throws Exception {
        ComponentName qzone = new ComponentName("com.qzone", "com.qzone.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qzone);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qzone, send);

        ShareItemActivity screen = Robolectric.buildActivity(ShareItemActivity.class).setup().get();
        screen.findViewById(R.id.share_btn_view).performClick();
        final PopupWindow[] popup = new PopupWindow[1];
        CloudTestSupport.await(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        popup[0].getContentView().findViewById(R.id.share_wx_friend_btn).performClick();

        Intent shared = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.qzone", shared.getPackage());
        assertEquals("I keep my phone safe with Security. Get it here:" + CloudServer.start() + "/MobileSecurityManager/share",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
