package com.zalbefen.mobileguard.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.ui.home.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.CloudServer;

/** The home tab: the daily sign-in is recorded by the server and the banners come from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeSignInBannerTest {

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
    public void signInIsCountedAndBannersShown() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        View root = home.getView();
        final ViewPager banners = (ViewPager) root.findViewById(R.id.banner_view);
        CloudTestSupport.await(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        assertEquals(2, banners.getAdapter().getCount());

        root.findViewById(R.id.sign_in_button).performClick();
        final TextView count = (TextView) root.findViewById(R.id.continue_sign);
        CloudTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "1".equals(count.getText().toString());
        });
        assertEquals(1, CloudServer.signDays.get("13012345678").size());
        assertEquals(View.GONE, root.findViewById(R.id.sign_in_button).getVisibility());
    }
}
