package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.APKItem;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.service.DownService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import server.CloudServer;

/** The update check: About asks the server, the update dialog starts DownService, which downloads the package. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private Application app;

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.setting_about_updata).performClick();
        final Intent[] update = new Intent[1];
        CloudTestSupport.await(() -> (update[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(UpdateActivity.class.getName(), update[0].getComponent().getClassName());
        APKItem item = (APKItem) update[0].getSerializableExtra("UPSAFT");

        Robolectric.buildActivity(UpdateActivity.class, update[0]).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        Intent download;
        do { // the application started its own services first
            download = shadowOf(app).getNextStartedService();
        } while (!DownService.class.getName().equals(download.getComponent().getClassName()));

        Robolectric.buildService(DownService.class, download).create().startCommand(0, 1);
        final File apk = new File(Environment.getExternalStorageDirectory(), "Download/Security.apk");
        final Intent[] install = new Intent[1];
        CloudTestSupport.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals(item.url, CloudServer.start() + CloudServer.PACKAGE_PATH);
        assertArrayEquals(CloudServer.PACKAGE, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void downloadTheServerRefusesEndsInTheFailedNotice() throws Exception {
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        refusing.start();
        try {
            APKItem item = new APKItem();
            item.url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + refusing.getAddress().getPort() + CloudServer.PACKAGE_PATH;
            item.size = "1024";
            Intent download = new Intent(app, DownService.class).putExtra("UPSAFT", item);
            Robolectric.buildService(DownService.class, download).create().startCommand(0, 1);
            NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            CloudTestSupport.await(() -> shadowOf(notices).getNotification(0x674) != null);
            assertNotNull(shadowOf(notices).getNotification(0x674));
        } finally {
            refusing.stop(0);
        }
    }

    @Test
    public void currentVersionIsToldSo() throws Exception {
        CloudServer.newestVersion = "1.0";
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.setting_about_updata).performClick();
        CloudTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.already_the_latest_version), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
