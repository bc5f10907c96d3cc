package com.zalbefen.mobileguard.ui.rubbish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

/** The cleaner finds a large file and an app cache; the clean deletes the file picked. */
@RunWith(RobolectricTestRunner.class)
public class RubbishCleanTest {

    private static void install(String packageName, String label, long cacheSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheSize;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 4000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsLargeFileAndCacheAndDeletesTheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo self = context.getPackageManager().getPackageInfo(context.getPackageName(),
                android.content.pm.PackageManager.GET_ACTIVITIES | android.content.pm.PackageManager.GET_RECEIVERS
                        | android.content.pm.PackageManager.GET_SERVICES);
        shadowOf(context.getPackageManager()).addPackage(self, new PackageStats(context.getPackageName()));
        install("com.example.notes", "Notes", 3 * 1024 * 1024);
        // only the system runs (Robolectric's ActivityManager gives no memory info of a process)
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(java.util.Collections.singletonList(
                new android.app.ActivityManager.RunningAppProcessInfo("system", 1000, null)));
        final File big = new File(Environment.getExternalStorageDirectory(), "Movies/holiday.mp4");
        big.getParentFile().mkdirs();
        RandomAccessFile f = new RandomAccessFile(big, "rw");
        f.setLength(12L * 1024 * 1024);
        f.close();

        final RubbishMainActivity screen = Robolectric.buildActivity(RubbishMainActivity.class).setup().get();
        final ListView files = screen.findViewById(R.id.nei_list);
        final ListView caches = screen.findViewById(R.id.HuanList);
        idleUntil(() -> screen.scanCount >= 5 && files.getAdapter().getCount() > 0);
        assertEquals(1, caches.getAdapter().getCount());
        assertEquals("Notes", ((TextView) caches.getAdapter().getView(0, null, caches)
                .findViewById(R.id.clean_item_name)).getText().toString());
        assertEquals(1, files.getAdapter().getCount());
        assertEquals("holiday.mp4", ((TextView) files.getAdapter().getView(0, null, files)
                .findViewById(R.id.clean_item_name)).getText().toString());

        files.getAdapter().getView(0, null, files).performClick();
        screen.findViewById(R.id.cql).performClick();
        idleUntil(() -> !big.exists() && screen.cleanFinished);
        assertFalse(big.exists());
        assertTrue(screen.cleanFinished);
    }

    @Test
    public void listsAppStartedOnBootAndRecordsItsSwitchOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        install("com.example.alarm", "Alarm", 0);
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = "com.example.alarm";
        receiver.name = "com.example.alarm.BootReceiver";
        receiver.applicationInfo = context.getPackageManager().getApplicationInfo("com.example.alarm", 0);
        shadowOf(context.getPackageManager()).addOrUpdateReceiver(receiver);
        shadowOf(context.getPackageManager()).addIntentFilterForReceiver(
                new ComponentName("com.example.alarm", receiver.name), new IntentFilter(Intent.ACTION_BOOT_COMPLETED));
        RubbishMainActivity.lastScanTime = 0; // no clean in the last five minutes
        try {
            // the main screen asks for root (granted) and opens the cleaner
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleUntil(() -> SecurityApplication.isDebugging
                    && context.getSharedPreferences("hasRoot", Context.MODE_PRIVATE).getInt("hasRoot", 2) == 0);
            main.findViewById(R.id.mobile_optimize).performClick();
            final RubbishMainActivity screen = ScreenText.start(shadowOf(main).getNextStartedActivity());
            final ListView boot = screen.findViewById(R.id.bootselflist);
            idleUntil(() -> screen.scanCount >= 5);
            screen.findViewById(R.id.bt_boot).performClick();
            assertTrue(boot.isShown());
            assertEquals(1, boot.getAdapter().getCount());
            android.view.View row = boot.getAdapter().getView(0, null, boot);
            assertEquals("com.example.alarm", ((TextView) row.findViewById(R.id.name)).getText().toString());
            row.findViewById(R.id.check_item).performClick();
            assertFalse(context.getSharedPreferences("tms_autoboot", Context.MODE_PRIVATE)
                    .getBoolean("com.example.alarm", true));
        } finally {
            SecurityApplication.isDebugging = false;
        }
    }
}
