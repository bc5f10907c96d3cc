package com.zalbefen.mobileguard.module.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The battery watcher: a tip shown at 20 % on battery, none again at 20 %, and charging clears it. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTipTest {

    private static void battery(Application app, int level, int status) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("scale", 100).putExtra("status", status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lowBatteryGivesTipAndChargingClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BatteryReciver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        SecurityApplication.tipsPending = false;

        battery(app, 21, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertFalse(SecurityApplication.tipsPending);

        battery(app, 20, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertTrue(SecurityApplication.tipsPending);
        assertEquals(20, BatteryReciver.batteryPercent);
        assertEquals(12, BatteryReciver.remainingMinutes);
        // weekday afternoons give one of the unsafe-network tips, other times the cache tip
        assertTrue(ShadowToast.getTextOfLatestToast(), Arrays.asList(app.getString(R.string.tip_cache_clear),
                app.getString(R.string.tip_unsave_env1), app.getString(R.string.tip_unsave_env2),
                app.getString(R.string.tip_unsave_env3)).contains(ShadowToast.getTextOfLatestToast()));

        battery(app, 20, BatteryManager.BATTERY_STATUS_CHARGING);
        assertFalse(SecurityApplication.tipsPending);
    }
}
