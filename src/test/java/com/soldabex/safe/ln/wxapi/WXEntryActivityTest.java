package com.soldabex.safe.ln.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CloudServer;

/** WeChat's answer to a share: the entry screen reports it and a successful share earns points. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    @Test
    public void successfulShareIsReportedAndEarnsPoints() throws Exception {
        CloudTestSupport.startServer();
        ConfigManager.getLoginConfig(RuntimeEnvironment.getApplication()).setPhoneNum("13012345678");
        Intent response = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, response).setup().get();
        assertTrue(ShadowToast.showedToast("分享成功"));
        assertTrue(screen.isFinishing());
        CloudTestSupport.await(() -> CloudServer.points.containsKey("13012345678"));
        assertEquals(Integer.valueOf(10), CloudServer.points.get("13012345678"));
    }
}
