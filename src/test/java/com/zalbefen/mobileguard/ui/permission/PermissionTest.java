package com.zalbefen.mobileguard.ui.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.tencent.tmsecure.module.permission.PermissionTableItem;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.module.permission.PermissionUtil;
import com.zalbefen.mobileguard.ui.permission.old.PermSmsActivity;
import com.zalbefen.mobileguard.ui.permission.old.PermissionSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The permission manager on a phone without root: apps are listed, their levels stay as they are. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void withoutRootALevelCannotBeSet() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.texter";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.texter";
        info.requestedPermissions = new String[] {"android.permission.SEND_SMS"};
        shadowOf(app.getPackageManager()).installPackage(info);
        PermissionTableItem item = PermissionUtil.buildPermissionItem(app, "com.example.texter");
        PermenentData.getInstance().addPermission(item);
        int[] before = item.mRids.clone();

        PermSmsActivity sms = Robolectric.buildActivity(PermSmsActivity.class).setup().get();
        ListView list = sms.findViewById(R.id.permission_list);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PermissionTableItem) list.getAdapter().getItem(i)).mPackageName.equals("com.example.texter")) {
                row = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertEquals("您未开启权限监控！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertArrayEquals(before, item.mRids);
    }

    @Test
    public void theEngineSwitchReportsTheFailedStartWithoutRoot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hasRoot", Context.MODE_PRIVATE).edit().putInt("hasRoot", 0).commit();
        PermissionSettingActivity settings = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        settings.findViewById(R.id.status_icon).performClick();
        String failed = app.getString(R.string.permission_scaner_loadpad_failed);
        CloudTestSupport.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertFalse(app.getSharedPreferences("permission", Context.MODE_PRIVATE).getBoolean("permission_setting", true));
        assertFalse(SecurityApplication.permissionReady);
    }
}
