package com.zalbefen.mobileguard.ui.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.module.permission.PermissionRequestDialog;
import com.zalbefen.mobileguard.module.permission.PermissionVisitCallback;
import com.zalbefen.mobileguard.module.permission.PermissionUtil;
import com.zalbefen.mobileguard.ui.NewMainCircleActivity;
import com.zalbefen.mobileguard.ui.permission.old.NewPermissionActivity;
import com.zalbefen.mobileguard.ui.permission.old.PermSmsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The permission manager on the rooted phone: the engine starts, a level set on a row is applied. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private static final int TEXTER_UID = 10123;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The engine and the app's permission list live for the process: each case starts a new one. */
    @Before
    @After
    public void freshProcess() throws Exception {
        ScreenText.freshProcess();
        Field managers = ManagerCreator.class.getDeclaredField("MANAGERS");
        managers.setAccessible(true);
        ((HashMap<?, ?>) managers.get(null)).remove(PermissionManager.class);
        Field data = PermenentData.class.getDeclaredField("instance");
        data.setAccessible(true);
        data.set(null, null);
        SecurityApplication.permissionReady = false;
    }

    private void installTexter() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.texter";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.texter";
        info.applicationInfo.uid = TEXTER_UID;
        info.requestedPermissions = new String[] {"android.permission.SEND_SMS"};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static int rowOf(ListView list, String packageName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PermissionTableItem) list.getAdapter().getItem(i)).mPackageName.equals(packageName)) {
                return i;
            }
        }
        throw new AssertionError(packageName + " not listed");
    }

    @Test
    public void withMonitoringOffALevelCannotBeSet() {
        installTexter();
        PermissionTableItem item = PermissionUtil.buildPermissionItem(app, "com.example.texter");
        PermenentData.getInstance().addPermission(item);
        int[] before = item.mRids.clone();

        PermSmsActivity sms = Robolectric.buildActivity(PermSmsActivity.class).setup().get();
        ListView list = sms.findViewById(R.id.permission_list);
        int row = rowOf(list, "com.example.texter");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertEquals("您未开启权限监控！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertArrayEquals(before, item.mRids);
    }

    @Test
    public void anAppInstalledThenUpdatedLeavesNoEntryOnceUninstalled() {
        installTexter();
        // the install and the update each add the app's entry; the uninstall removes it
        PermenentData.getInstance().addPermission(PermissionUtil.buildPermissionItem(app, "com.example.texter"));
        PermenentData.getInstance().addPermission(PermissionUtil.buildPermissionItem(app, "com.example.texter"));
        PermenentData.getInstance().removePermission("com.example.texter");
        for (PermissionTableItem item : PermenentData.getInstance().getPermissions()) {
            assertFalse(item.mPackageName.equals("com.example.texter"));
        }
    }

    @Test
    public void forbidOnAnAppsRowIsTheLevelTheEngineAppliesAndTheRowShows() throws Exception {
        installTexter();
        // the old home checks root; the permission screen's settings start the engine
        Robolectric.buildActivity(NewMainCircleActivity.class).setup();
        CloudTestSupport.await(() -> app.getSharedPreferences("hasRoot", Context.MODE_PRIVATE).getInt("hasRoot", 2) == 0);
        NewPermissionActivity permission = Robolectric.buildActivity(NewPermissionActivity.class).setup().get();
        permission.findViewById(R.id.second_button).performClick();
        android.app.Activity settings = ScreenText.start(shadowOf(permission).getNextStartedActivity());
        settings.findViewById(R.id.status_icon).performClick();
        // the progress dialog stays up while the engine starts in the background
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String ready = app.getString(R.string.permission_scaner_ready);
        CloudTestSupport.await(() -> ready.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ready, ShadowToast.getTextOfLatestToast());

        permission.findViewById(R.id.sms_button).performClick();
        PermSmsActivity sms = ScreenText.start(shadowOf(permission).getNextStartedActivity());
        ListView list = sms.findViewById(R.id.permission_list);
        int row = rowOf(list, "com.example.texter");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();

        TextView desc = list.getAdapter().getView(row, null, list).findViewById(R.id.app_desc);
        assertTrue(desc.getText().toString(), desc.getText().toString().contains("发送短信: 拒绝"));
        // the app sends an SMS: the engine applies the table, denied without asking the user
        PermissionManager engine = ManagerCreator.getManager(PermissionManager.class);
        Method visit = PermissionManager.class.getDeclaredMethod("onPermissionVisit", int.class, int.class);
        visit.setAccessible(true);
        Object verdict = Executors.newSingleThreadExecutor().submit(() -> visit.invoke(engine, TEXTER_UID, 1))
                .get(5, TimeUnit.SECONDS);
        assertEquals(1, verdict);
    }

    @Test
    public void aRequestTheDialogNeedNotOrCannotAskIsAnsweredAtOnce() throws Exception {
        installTexter();
        PermenentData.getInstance().addPermission(PermissionUtil.buildPermissionItem(app, "com.example.texter"));
        PermissionManager engine = ManagerCreator.getManager(PermissionManager.class);
        engine.init(null, null);
        engine.setEnable(true);
        engine.setCallback(new PermissionVisitCallback());
        engine.updatePermissionTable(TEXTER_UID, 5, 2); // always ask; the dialog allows this slot itself
        engine.updatePermissionTable(TEXTER_UID + 7, 1, 2); // an app missing from the list
        assertEquals(0, askThroughTheDialog(engine, TEXTER_UID, 5));
        assertEquals(1, askThroughTheDialog(engine, TEXTER_UID + 7, 1));
    }

    /** The app (uid) uses the permission; the dialog the request opens is started; its verdict. */
    private Object askThroughTheDialog(PermissionManager engine, int uid, int rid) throws Exception {
        Method visit = PermissionManager.class.getDeclaredMethod("onPermissionVisit", int.class, int.class);
        visit.setAccessible(true);
        Future<Object> verdict = Executors.newSingleThreadExecutor().submit(() -> visit.invoke(engine, uid, rid));
        Intent[] ask = new Intent[1];
        CloudTestSupport.await(() -> (ask[0] = shadowOf(app).getNextStartedActivity()) != null);
        Robolectric.buildActivity(PermissionRequestDialog.class, ask[0]).setup();
        return verdict.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void aLevelSetOnAUserAppsRowGoesToThatApp() throws Exception {
        installTexter();
        PackageInfo dialer = new PackageInfo();
        dialer.packageName = "com.example.dialer";
        dialer.applicationInfo = new ApplicationInfo();
        dialer.applicationInfo.packageName = "com.example.dialer";
        dialer.applicationInfo.uid = TEXTER_UID + 1;
        dialer.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        dialer.requestedPermissions = new String[] {"android.permission.SEND_SMS"};
        shadowOf(app.getPackageManager()).installPackage(dialer);
        PermissionTableItem system = PermissionUtil.buildPermissionItem(app, "com.example.dialer");
        PermissionTableItem user = PermissionUtil.buildPermissionItem(app, "com.example.texter");
        PermissionManager engine = ManagerCreator.getManager(PermissionManager.class);
        engine.init(null, null);
        engine.setEnable(true);
        // the SMS row of the permission home lists the system app first; the screen shows user apps first
        Field sendSms = PermissionHome.class.getDeclaredField("anchor1Items");
        sendSms.setAccessible(true);
        java.util.ArrayList<PermissionTableItem> listed = new java.util.ArrayList<>();
        listed.add(system);
        listed.add(user);
        sendSms.set(null, listed);
        int systemLevel = system.mRids[1];
        try {
            android.content.Intent open = new android.content.Intent(app, PermissionSingleListActivity.class)
                    .putExtra("title", app.getString(R.string.item_free)).putExtra("anchor", 1);
            PermissionSingleListActivity screen = Robolectric.buildActivity(PermissionSingleListActivity.class, open).setup().get();
            ListView list = screen.findViewById(R.id.applist);
            CloudTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            android.view.View first = list.getAdapter().getView(0, null, list);
            assertEquals(user, list.getAdapter().getItem(0));
            first.findViewById(R.id.tv_confirm_deny).performClick();
            assertEquals(2, user.mRids[1]);
            assertEquals(systemLevel, system.mRids[1]);
        } finally {
            sendSms.set(null, null);
        }
    }
}
