package com.zalbefen.mobileguard.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.ui.home.rank.RankActivity;
import com.zalbefen.mobileguard.ui.speed.InternetSpeedDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.CloudServer;

/** Sign-in and points: a sign-in earns points on the server, and the ranking shows them. */
@RunWith(RobolectricTestRunner.class)
public class PointsRankTest {

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
        ConfigManager.getLoginConfig(RuntimeEnvironment.getApplication()).setPhoneNum("13012345678");
        CloudServer.points.put("13900000000", 20);
    }

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    @Test
    public void signInEarnsPointsAndTheRankingShowsThem() throws Exception {
        final List<Message> got = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(Message.obtain(msg));
            }
        };
        UserPointsManager.getInstance(RuntimeEnvironment.getApplication()).signIn(handler, "13012345678");
        CloudTestSupport.await(() -> got.size() >= 2);
        assertEquals(8, got.get(0).what);
        assertEquals(5, ((UserSignEntity) got.get(0).obj).score);
        assertEquals(1, got.get(1).what);

        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        final ListView list = rank.findViewById(R.id.rank_list);
        CloudTestSupport.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("My points: 5, rank 2", ((TextView) rank.findViewById(R.id.tv_current_points)).getText().toString());
    }

    @Test
    public void pointsEarnedBySpeedTestShowInTheRankingHeader() throws Exception {
        Intent result = new Intent(RuntimeEnvironment.getApplication(), InternetSpeedDetailActivity.class)
                .putExtra("delay", "30ms").putExtra("download", "1.0MB/s").putExtra("upload", "0.5MB/s")
                .putExtra("speed", "1.0MB/s").putExtra("speedBig", "2048Kb/s").putExtra("iswifi", "false");
        Robolectric.buildActivity(InternetSpeedDetailActivity.class, result).setup();
        CloudTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);

        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        final ListView list = rank.findViewById(R.id.rank_list);
        CloudTestSupport.await(() -> list.getAdapter() != null);
        assertEquals("My points: 10, rank 2", ((TextView) rank.findViewById(R.id.tv_current_points)).getText().toString());
    }
}
