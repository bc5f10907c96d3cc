// Stand-in for the Tencent TMS security SDK's optimizer (com.tencent.tmsecure.module.optimize, not
// available). Its auto-boot helper does the work this machine can: it lists, through the
// PackageManager, the apps with a receiver of BOOT_COMPLETED and records each app's switch
// (preferences "tms_autoboot"). The platform lets no app disable another app's receiver, so the
// switch is recorded only.
package com.tencent.tmsecure.module.optimize;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tencent.tmsecure.common.TMSApplication;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class OptimizeManager {
    private final IAutoBootHelper autoBootHelper = new AutoBootHelper();

    public IAutoBootHelper getAutoBootHelper() {
        return autoBootHelper;
    }

    private static final class AutoBootHelper implements IAutoBootHelper {
        private SharedPreferences prefs(Context context) {
            return context.getSharedPreferences("tms_autoboot", Context.MODE_PRIVATE);
        }

        @Override
        public List<Pair<String, Boolean>> getAllAutoBootApps() {
            List<Pair<String, Boolean>> apps = new ArrayList<Pair<String, Boolean>>();
            Context context = TMSApplication.getApplicaionContext();
            if (context == null) {
                return apps;
            }
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> receivers = pm.queryBroadcastReceivers(
                    new Intent(Intent.ACTION_BOOT_COMPLETED), PackageManager.MATCH_DISABLED_COMPONENTS);
            LinkedHashSet<String> packages = new LinkedHashSet<String>();
            if (receivers != null) {
                for (ResolveInfo info : receivers) {
                    if (info.activityInfo != null) {
                        packages.add(info.activityInfo.packageName);
                    }
                }
            }
            SharedPreferences prefs = prefs(context);
            for (String pkg : packages) {
                apps.add(new Pair<String, Boolean>(pkg, prefs.getBoolean(pkg, true)));
            }
            return apps;
        }

        @Override
        public void setAutoBootEnable(String packageName, boolean enable) {
            Context context = TMSApplication.getApplicaionContext();
            if (context != null) {
                prefs(context).edit().putBoolean(packageName, enable).apply();
            }
        }
    }
}
