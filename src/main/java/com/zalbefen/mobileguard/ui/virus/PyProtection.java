/*
 * Builds a PyEntry from a package's PackageInfo: its label, its icon, and which of the SMS-send,
 * phone-call and location permissions it requests. A null package name returns an empty entry with
 * every flag false. An unknown package throws NameNotFoundException, which PyActivity handles by
 * finishing.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PyProtection {

    public static PyEntry buildEntry(Context ctx, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = ctx.getPackageManager();
        PyEntry entry = new PyEntry();
        if (packageName != null) {
            PackageInfo packageInfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS);
            entry.label = pm.getApplicationLabel(packageInfo.applicationInfo)
                    .toString();
            entry.icon = pm.getApplicationIcon(packageName);
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null) {
                for (String permission : permissions) {
                    if (Manifest.permission.SEND_SMS.equals(permission)) {
                        entry.hasSmsPermission = true;
                        entry.permissionCount++;
                    } else if (Manifest.permission.CALL_PHONE.equals(permission)) {
                        entry.hasCallPermission = true;
                        entry.permissionCount++;
                    } else if (Manifest.permission.ACCESS_FINE_LOCATION
                            .equals(permission)
                            || Manifest.permission.ACCESS_COARSE_LOCATION
                            .equals(permission)) {
                        // Location is counted once even when both fine and coarse are requested;
                        // for example SEND_SMS, ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION
                        // give a count of 2.
                        if (!entry.hasLocationPermission) {
                            entry.permissionCount++;
                        }
                        entry.hasLocationPermission = true;
                    }
                }
            }
        }
        return entry;
    }
}
