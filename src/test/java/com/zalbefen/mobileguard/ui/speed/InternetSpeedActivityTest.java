package com.zalbefen.mobileguard.ui.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ServerAddress;
import com.zalbefen.mobileguard.ui.speed.wificontrol.WifiDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

import server.CloudServer;

/** The speed test: ping, download and upload against the server stand-in, then the result. */
@RunWith(RobolectricTestRunner.class)
public class InternetSpeedActivityTest {
    private HttpServer server;
    private final String previousServer = System.getProperty(ServerAddress.SETTING);

    @After
    public void tearDown() {
        if (server == null) {
            return;
        }
        server.stop(0);
        if (previousServer == null) {
            System.clearProperty(ServerAddress.SETTING);
        } else {
            System.setProperty(ServerAddress.SETTING, previousServer);
        }
    }

    @Test
    public void speedTestEndsWithDownloadAndUploadRate() throws Exception {
        CloudTestSupport.startServer();
        InternetSpeedActivity activity = Robolectric.buildActivity(InternetSpeedActivity.class).setup().get();
        for (int i = 0; i < 1500 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // the samples are KB a second and the rate kilobits: 256 KB in about 3 s is some 85KB/s, 680Kb/s
        String download = ((TextView) activity.findViewById(R.id.download_value)).getText().toString();
        assertTrue(download, download.matches("[0-9.]+(KB|MB)/s"));
        assertTrue(((TextView) activity.findViewById(R.id.upload_value)).getText().toString().matches("[0-9.]+(KB|MB)/s"));
        String rate = ((TextView) result.findViewById(R.id.up_speed)).getText().toString();
        assertTrue(rate, rate.matches(".*:[0-9.]+(Kb|Mb)/s"));

        // OK with "share the result" ticked sends the result to the server
        result.findViewById(R.id.dialog_middle_button).performClick();
        CloudTestSupport.await(() -> !CloudServer.speedResults.isEmpty());
        assertEquals(rate.substring(rate.indexOf(':') + 1), CloudServer.speedResults.get(0).getString("networkspeed"));
    }

    @Test
    public void resultClosedWithBackAndSharingUntickedIsNotSent() throws Exception {
        CloudTestSupport.startServer();
        Robolectric.buildActivity(InternetSpeedActivity.class).setup();
        for (int i = 0; i < 1500 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        ((CheckBox) result.findViewById(R.id.use_auto_uploaddata)).setChecked(false);
        result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(result.isShowing());
        assertTrue(CloudServer.speedResults.isEmpty());
    }

    @Test
    public void downloadRefusedByTheServerEndsTheTestWithAnError() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(ServerAddress.SETTING, "http://127.0.0.1:" + server.getAddress().getPort());

        InternetSpeedActivity activity = Robolectric.buildActivity(InternetSpeedActivity.class).setup().get();
        String error = activity.getString(R.string.traffic_speed_address_error1);
        for (int i = 0; i < 500 && !error.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.traffic_speed_start),
                ((TextView) activity.findViewById(R.id.start_net_speed_bt)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.download_value)).getText().toString().isEmpty());
    }

    @Test
    public void operatorsWifiSeenInAScanIsOfferedWithoutHoldingTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        ScanResult seen = new ScanResult();
        seen.SSID = "Mobile_2.4GHz";
        shadowOf(wifi).setScanResults(Collections.singletonList(seen));
        long start = System.currentTimeMillis();
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // one task at a time: each scan the receiver starts brings the next broadcast
        while (shadowOf(app).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(System.currentTimeMillis() - start < 5000);
        assertEquals(WifiDialogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
