package com.zalbefen.mobileguard.ui.virus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.db.virus.EScanData;
import com.zalbefen.mobileguard.db.virus.InstallAPKDAO;
import com.zalbefen.mobileguard.db.virus.LogVirusDAO;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;
import com.zalbefen.mobileguard.module.virus.VirusOptimizeImpl;
import com.zalbefen.mobileguard.receiver.AppInstallReceiver;
import com.zalbefen.mobileguard.receiver.AppUninstallReceiver;
import com.zalbefen.mobileguard.service.AlarmService;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.service.PackageService;
import com.zalbefen.mobileguard.util.Encryption;
import com.zalbefen.mobileguard.util.FileDigest;
import com.zalbefen.mobileguard.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import server.CloudServer;

/** The virus scan from its home screen to its log, and the check of a newly installed app. */
@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
    /** raw/bd lists this package file's digest as a virus sample. */
    static final String INFECTED = "Security test package: flagged as a virus sample by the project's own virus database.\n";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The scan engine and the databases keep the first context for the life of the process;
        // each case here is a new app, so they start over.
        forget(VirusOptimizeImpl.class, "instance");
        forget(InstallAPKDAO.class, "instance");
        forget(LogVirusDAO.class, "instance");
        forget(SQLiteDbHelper.class, "instance");
        forget(EScanData.class, "database");
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the app starts on its own
        }
        install("com.example.infected", "Infected Demo", INFECTED.getBytes("UTF-8"));
        install("com.example.clean", "Clean Demo", "a clean package of our own\n".getBytes("UTF-8"));
    }

    private static void forget(Class<?> owner, String field) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private File install(String pkg, String label, byte[] content) throws Exception {
        File apk = new File(app.getCacheDir(), pkg + ".apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(content);
        out.close();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        return apk;
    }

    /** Quick scan from the home screen to the result screen; returns the intent that opened it. */
    private Intent quickScan() throws Exception {
        ScanMainActivity main = Robolectric.buildActivity(ScanMainActivity.class).setup().get();
        main.findViewById(R.id.quick_scan).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        final SpeedScanActivity speed = Robolectric.buildActivity(SpeedScanActivity.class, scan).setup().get();
        final Intent[] finished = new Intent[1];
        CloudTestSupport.await(() -> (finished[0] = shadowOf(speed).getNextStartedActivity()) != null);
        assertEquals(ScanFinishedActivity.class.getName(), finished[0].getComponent().getClassName());
        return finished[0];
    }

    private void networkDown() {
        for (NetworkInfo info : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    @Test
    public void quickScanWithTheNetworkDownListsTheLocalVirusAndLogsTheScan() throws Exception {
        networkDown();
        ScanFinishedActivity result = Robolectric.buildActivity(ScanFinishedActivity.class, quickScan()).setup().get();
        ListView list = result.findViewById(R.id.pending_scan_list);
        assertEquals(1, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.finished_scanning_item_name);
        assertEquals("Infected Demo", name.getText().toString());

        result.findViewById(R.id.action_button).performClick();
        ScanLogActivity log = Robolectric.buildActivity(ScanLogActivity.class).setup().get();
        ListView logs = log.findViewById(R.id.scan_log_list);
        assertEquals(1, logs.getAdapter().getCount());
    }

    @Test
    public void uninstallAllAsksOnlyForTheInfectedApp() throws Exception {
        networkDown();
        ScanFinishedActivity result = Robolectric.buildActivity(ScanFinishedActivity.class, quickScan()).setup().get();
        result.findViewById(R.id.button_uninstall_all).performClick();
        ArrayList<String> asked = new ArrayList<>();
        for (Intent i; (i = shadowOf(result).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DELETE.equals(i.getAction())) {
                asked.add(i.getDataString());
            }
        }
        assertEquals(java.util.Collections.singletonList("package:com.example.infected"), asked);
    }

    @Test
    public void onlineTheCloudVerdictDecides() throws Exception {
        CloudTestSupport.startServer();
        install("com.example.sample", "Server Sample", CloudServer.samples.get("sample1.apk"));
        Intent finished = quickScan();
        ArrayList<InstallAPKEntry> found = finished.getParcelableArrayListExtra("InstallAPKEntry");
        assertEquals(1, found.size());
        assertEquals("com.example.sample", found.get(0).packageName);
        assertTrue(finished.getIntExtra("entrycount", 0) >= 3);
    }

    @Test
    public void clearingTheLogEmptiesIt() throws Exception {
        networkDown();
        Robolectric.buildActivity(ScanFinishedActivity.class, quickScan()).setup().get()
                .findViewById(R.id.action_button).performClick();
        ScanLogActivity log = Robolectric.buildActivity(ScanLogActivity.class).setup().get();
        log.findViewById(R.id.second_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        ListView logs = log.findViewById(R.id.scan_log_list);
        assertEquals(0, logs.getAdapter().getCount());
    }

    private void removed(String pkg) {
        new AppUninstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void virusDetailsCloseOnTheVirusesRemovalOnly() throws Exception {
        networkDown();
        ScanFinishedActivity result = Robolectric.buildActivity(ScanFinishedActivity.class, quickScan()).setup().get();
        ListView list = result.findViewById(R.id.pending_scan_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.detail_btn).performClick();
        ScanResultVirusDetailActivity details = Robolectric.buildActivity(ScanResultVirusDetailActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        removed("com.example.clean");
        assertFalse(details.isFinishing());
        details.findViewById(R.id.action_btn).performClick();
        removed("com.example.infected");
        assertTrue(details.isFinishing());
        assertEquals(30, shadowOf(details).getResultCode());
    }

    @Test
    public void permissionNoticeShowsTheAppsRowsAndClosesOnceTheAppIsGone() throws Exception {
        SecurityApplication.trafficMonitorEnabled = true;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.clean").requestedPermissions =
                new String[] {Manifest.permission.SEND_SMS};
        // a real phone gives the default icon to an app without one
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.clean", new ColorDrawable(Color.GRAY));
        new AppInstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.clean")));
        Robolectric.buildService(PackageService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(notices).getNotification(1223).contentIntent).getSavedIntent();
        PyActivity screen = Robolectric.buildActivity(PyActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sms_row).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.call_row).getVisibility());

        shadowOf(app.getPackageManager()).deletePackage("com.example.clean");
        assertTrue(Robolectric.buildActivity(PyActivity.class, open).setup().get().isFinishing());
    }

    @Test
    public void anInstalledVirusRaisesTheVirusDialog() {
        SecurityApplication.trafficMonitorEnabled = true;
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.infected"));
        // Robolectric doesn't hand a "package:" broadcast to manifest receivers: deliver it as the system does
        new AppInstallReceiver().onReceive(app, added);
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(PackageService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildService(PackageService.class, check).create().startCommand(0, 1);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        DialogActivity alert = Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
        TextView message = alert.findViewById(R.id.dialogMessage);
        assertTrue(message.getText().toString().contains("Infected Demo"));
        alert.findViewById(R.id.btn_dialog_positive).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.infected", uninstall.getDataString());
    }

    @Test
    public void theDatabaseUpdateAlarmAddsTheServersNewerSamples() throws Exception {
        CloudTestSupport.startServer();
        File sample = install("com.example.sample", "Server Sample", CloudServer.samples.get("sample2.apk"));
        String digest = Encryption.encrypt(FileDigest.fileMd5(sample.getPath()));
        assertEquals(0, new EScanData(app).queryVirusFlag(digest));
        app.sendBroadcast(new Intent("com.zalbefen.mobileguard.ACTION_UPDATE_VIRUS_DATABASE"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), update.getComponent().getClassName());
        Robolectric.buildService(AlarmService.class, update).create().startCommand(0, 1);
        String today = FileUtil.getCurrentTime().substring(0, 10);
        CloudTestSupport.await(() -> ConfigManager.getVirusConfiguration(app).getLastDatabaseUpdateTime().startsWith(today));
        assertEquals(FileUtil.getCurrentTime().substring(0, 10),
                ConfigManager.getVirusConfiguration(app).getLastDatabaseUpdateTime().substring(0, 10));
        assertEquals(3, new EScanData(app).queryVirusFlag(digest));
    }

    @Test
    public void aFreshInstallArmsTheDatabaseUpdateAlarm() {
        ScreenText.freshProcess();
        Robolectric.buildService(GuardService.class, new Intent(app, GuardService.class)).create().startCommand(0, 1);
        boolean armed = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            armed |= "com.zalbefen.mobileguard.ACTION_UPDATE_VIRUS_DATABASE".equals(
                    shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        assertTrue(armed);
    }

    @Test
    public void scanSettingsSwitchesAreSaved() {
        ScanSettingActivity settings = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        boolean before = ConfigManager.getVirusConfiguration(app).isVirusPeriodicScanEnabled();
        settings.findViewById(R.id.periodic_scan).performClick();
        assertEquals(!before, ConfigManager.getVirusConfiguration(app).isVirusPeriodicScanEnabled());
        settings.findViewById(R.id.action_button).performClick();
        assertTrue(settings.isFinishing());
    }
}
