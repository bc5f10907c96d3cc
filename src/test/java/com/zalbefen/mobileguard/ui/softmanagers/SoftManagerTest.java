package com.zalbefen.mobileguard.ui.softmanagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** The software manager's pages: installed apps to uninstall, package files to delete. */
@RunWith(RobolectricTestRunner.class)
public class SoftManagerTest {

    private static FragmentActivity host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return host;
    }

    /** Runs the main looper until the list shows count rows (the scans run on background threads). */
    private static ListAdapter waitForRows(ListView list, int count) throws InterruptedException {
        for (int i = 0; i < 3000 && list.getAdapter().getCount() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter();
    }

    private static void install(String packageName, String label, int flags) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags | ApplicationInfo.FLAG_INSTALLED;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + ".apk";
        PackageStats stats = new PackageStats(packageName);
        stats.codeSize = 5000;
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.addPackage(info, stats);
    }

    @Test
    public void uninstallsTheSelectedApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the app itself is a user app too: it gets its size as well
        PackageInfo self = context.getPackageManager().getPackageInfo(context.getPackageName(),
                android.content.pm.PackageManager.GET_ACTIVITIES | android.content.pm.PackageManager.GET_RECEIVERS
                        | android.content.pm.PackageManager.GET_SERVICES);
        shadowOf(context.getPackageManager()).addPackage(self, new PackageStats(context.getPackageName()));
        install("com.example.notes", "Notes", 0);
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);

        SoftUnAppActivity page = new SoftUnAppActivity();
        FragmentActivity host = host(page);
        ListView list = page.getView().findViewById(R.id.soft_unapps);
        ListAdapter rows = waitForRows(list, 1);
        assertEquals(1, rows.getCount());
        android.view.View row = rows.getView(0, null, list);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.tv_tipo_app_item_name)).getText().toString());

        row.performClick();
        page.getView().findViewById(R.id.action_button).performClick();
        Intent uninstall = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());

        // the system reports the removal; the row goes
        context.sendBroadcast(new Intent("com.zalbefen.mobileguard.PACKAGE_UPDATE")
                .putExtra("packageName", "package:com.example.notes"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void findsAndDeletesAPackageFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File storage = new File(context.getCacheDir(), "sdcard");
        File apk = new File(storage, "Download/notes.apk");
        apk.getParentFile().mkdirs();
        InputStream in = getClass().getResourceAsStream("notes.apk");
        FileOutputStream out = new FileOutputStream(apk);
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        out.close();
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("primary", storage, "Storage",
                UserHandle.getUserHandleForUid(0), "mounted").build());

        SoftUnApkActivity page = new SoftUnApkActivity();
        FragmentActivity host = host(page);
        ListView list = page.getView().findViewById(R.id.activity_manager_listview);
        ListAdapter rows = waitForRows(list, 1);
        assertEquals(1, rows.getCount());
        android.view.View row = rows.getView(0, null, list);
        assertEquals("Version: 1.2", ((TextView) row.findViewById(R.id.tv_tipo_app_item_disc)).getText().toString());

        row.performClick();
        page.getView().findViewById(R.id.activity_manager_but_batch).performClick();
        // the confirm dialog: OK deletes the file and drops the row
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_left_button).performClick();
        assertFalse(apk.exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void pagesShowAfterTheTabsAreRecreated() {
        ScreenText.freshProcess();
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup();
        tabs.get().findViewById(R.id.main_tab_softmgr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the phone turns: the tabs come back from their saved state
        tabs.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment manager = tabs.get().getSupportFragmentManager().findFragmentByTag("SoftManagersActivity");
        android.view.ViewGroup pager = manager.getView().findViewById(R.id.pager_pages);
        assertTrue(pager.getChildAt(0).getWidth() > 0);
    }
}
