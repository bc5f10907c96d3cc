package com.zalbefen.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen off on mobile data: after more than five minutes, screen on shows the traffic used.
 * LockService times the session with System.currentTimeMillis, so its package is instrumented to
 * read Robolectric's clock, which the test moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zalbefen.mobileguard.service", shadows = LockServiceTest.UidTraffic.class)
public class LockServiceTest {
    private static final int UID = 10123;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The per-app counters that the phone keeps and Robolectric answers as unsupported. */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        static final Map<Integer, long[]> bytes = new HashMap<>();

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return bytes.getOrDefault(uid, new long[2])[0];
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return bytes.getOrDefault(uid, new long[2])[1];
        }
    }

    /** Screen off, on mobile data; the app receives 2000 and sends 1072 bytes; screen on later. */
    private int screenOffFor(Duration time) {
        int toasts = ShadowToast.shownToastCount();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(LockService.class.getName()));
        ServiceController<LockService> service = Robolectric.buildService(LockService.class, started).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        long[] counters = UidTraffic.bytes.get(UID);
        counters[0] += 2000;
        counters[1] += 1072;
        ShadowSystemClock.advanceBy(time);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        return ShadowToast.shownToastCount() - toasts;
    }

    @Test
    public void screenOnAfterMoreThanFiveMinutesShowsTrafficUsed() {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.example.browser";
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        browser.applicationInfo.uid = UID;
        shadowOf(app.getPackageManager()).installPackage(browser);
        UidTraffic.bytes.put(UID, new long[] {50000, 8000});

        assertEquals(0, screenOffFor(Duration.ofMinutes(5)));
        assertEquals(1, screenOffFor(Duration.ofMinutes(5).plusMillis(1)));
        assertEquals("Traffic used: 3KB", ShadowToast.getTextOfLatestToast());
    }
}
