package com.zalbefen.mobileguard.ui.selfservice;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The ordered-services tab lists what the number paid for: nothing, as billing is unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderedServicesTest {

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    @Test
    public void orderedServicesTabShowsAnEmptyList() throws Exception {
        CloudTestSupport.startServer();
        ConfigManager.getLoginConfig(RuntimeEnvironment.getApplication()).setPhoneNum("13012345678");
        SelfServiceActivity screen = Robolectric.buildActivity(SelfServiceActivity.class).setup().get();
        screen.findViewById(R.id.textview_order_service).performClick();
        CloudTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已订购: 0 项", ((TextView) screen.findViewById(R.id.fragment_order_main_order_count)).getText().toString());
    }
}
