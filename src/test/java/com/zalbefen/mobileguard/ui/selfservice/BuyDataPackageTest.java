package com.zalbefen.mobileguard.ui.selfservice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.traffic.BuyPacketFlowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ordering a package: the order code comes, the order is confirmed with it, and billing leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyDataPackageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
        ConfigManager.getLoginConfig(app).setPhoneNum("13012345678");
    }

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    /** Orders the list's first product and confirms it with the code; returns the toast shown. */
    private String order(Activity screen, ListView list, int buyButton) throws Exception {
        list.getAdapter().getView(0, null, list).findViewById(buyButton).performClick();
        CloudTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DialogFactory);
        DialogFactory code = (DialogFactory) ShadowDialog.getLatestDialog();
        ((EditText) ((LinearLayout) code.findViewById(R.id.custom_container)).getChildAt(0)).setText("123456");
        code.findViewById(R.id.dialog_left_button).performClick();
        CloudTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void valueAddOrderStaysUnpaid() throws Exception {
        SelfServiceActivity screen = Robolectric.buildActivity(SelfServiceActivity.class).setup().get();
        ListView products = screen.findViewById(R.id.self_service_value_add_list);
        assertEquals(app.getString(R.string.order_product_fail), order(screen, products, R.id.item_order_btn));
    }

    @Test
    public void dataPackageOrderStaysUnpaid() throws Exception {
        BuyPacketFlowActivity screen = Robolectric.buildActivity(BuyPacketFlowActivity.class).setup().get();
        ListView packages = screen.findViewById(R.id.buy_packet_list);
        assertEquals(app.getString(R.string.config_data_buy_baglid), order(screen, packages, R.id.buy_button));
    }
}
