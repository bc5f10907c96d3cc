/*
 * Holds the shared state and helpers behind the optimize tasks: the context, package manager, root
 * state, locks, failure counters and cache-scan results. A cache scan starts with PackageScanTask
 * listing installed packages and calling requestPackageSize for each. Each asynchronous size
 * callback adds packages that have cache to cacheAppList, and once every package has answered, the
 * callback sends what 2 to handler. loadAutoBootApps builds the list of boot-start apps on its own
 * thread and reports through a Handler bound to the calling thread. A single lazily created
 * instance is shared, so the first context passed in is the one kept.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.optimize.IAutoBootHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class OptimizeImpl {
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static OptimizeImpl instance = null;
    Context context;
    OptimizeConfig config;
    OptimizeParameters parameters;
    PackageManager packageManager;
    /**
     * Each size callback sets this to whether its own package had cache, so it reflects only the
     * most recent answer.
     */
    Boolean hasCache;
    List<PackageInfo> installedPackages;
    /**
     * The number of size callbacks answered. PackageScanTask resets it to 0 before a scan, and the
     * scan finishes when it equals installedPackages.size().
     */
    int completedCount;
    /**
     * Filled by requestPackageSize with one entry per package that reported a cache size above
     * zero.
     */
    ArrayList<OptimizeAppEntry> cacheAppList;

    private com.tencent.tmsecure.module.optimize.OptimizeManager optimizeManager;

    IAutoBootHelper autoBootHelper;

    /**
     * ForceStopTask reads this under lock before each stop; true ends its stop loop.
     */
    public Boolean cancelled = false;

    /**
     * Receives what 1 from PackageScanTask and what 2 when the last size callback arrives.
     */
    Handler handler = null;

    /**
     * Launcher packages, whose processes RunningProcessLoadTask leaves out of its list.
     */
    HashSet<String> homePackages = new HashSet<String>();

    /**
     * Guards the cancelled checks and stop steps in ForceStopTask and the whole scan in
     * RunningProcessLoadTask.
     */
    Object lock = new Object();
    /**
     * Held by ClearTask around each root check, stop and list removal.
     */
    Object rootLock = new Object();

    /**
     * Per-package booleans read with a default of true; DisableAutoBootTask skips packages whose
     * value is false.
     */
    SharedPreferences rootPrefs;

    /**
     * 0 means stops use root scripts. The value starts from the stored hasRoot preference, with a
     * default of 2, and becomes 2 after three failed scripts.
     */
    int rootState;

    /**
     * Failed root scripts during a ClearTask run; reset to 0 when the run ends.
     */
    int scriptFailures = 0;
    /**
     * Failed root scripts during a ForceStopTask run; reset to 0 when the run ends.
     */
    int batchFailures = 0;

    /**
     * rootState is read from preferences once here, so later changes to the stored value are not
     * seen by this instance.
     */
    private OptimizeImpl(Context context) {
        this.context = context;
        this.homePackages = getHomePackages(context);
        config = OptimizeConfig.getInstance(context);
        packageManager = context.getPackageManager();
        rootState = context.getSharedPreferences("hasRoot", Context.MODE_PRIVATE).getInt("hasRoot", 2);
        rootPrefs = context.getSharedPreferences("canRoot", Context.MODE_PRIVATE);
    }

    /**
     * Returns the data partition's size in bytes as block count times block size; for example,
     * 1,000,000 blocks of 4096 bytes give 4,096,000,000. Both factors are longs, so the product is
     * taken in 64 bits. It returns 0 if the data directory is null.
     */
    final long getTotalStorageSize() {
        long size = 0;
        long blockSize = 0;
        long blockCount = 0;

        File file = Environment.getDataDirectory();
        if (file == null) {
            return 0;
        } else {
            StatFs statFs = new StatFs(file.getPath());
            blockSize = statFs.getBlockSize();
            blockCount = statFs.getBlockCount();
            size = blockCount * blockSize;
        }
        return size;
    }

    public static OptimizeImpl getInstance(Context context) {
        if (instance == null) {
            instance = new OptimizeImpl(context);
        }
        return instance;
    }

    // True for updated system apps and for non-system apps
    private boolean isUserApp(ApplicationInfo ai) {
        return ((ai.flags & android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
                || ((ai.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0);
    }

    /**
     * Collects the package names of activities that answer the MAIN action with the HOME category,
     * skipping results with no activity or package name; duplicates collapse in the set.
     */
    public static HashSet<String> getHomePackages(Context context) {
        HashSet<String> names = new HashSet();

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        List resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) resolveInfos.get(i);
            if ((resolveInfo != null) && (resolveInfo.activityInfo != null) && (resolveInfo.activityInfo.packageName != null))
                names.add(resolveInfo.activityInfo.packageName);
        }

        return names;
    }

    /**
     * Calls getPackageSizeInfo by reflection. The result arrives later through the observer,
     * possibly on a binder thread, so the shared counters and list are only touched inside it.
     */
    void requestPackageSize(final String pkgName) {
        try {
            Method method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            method.setAccessible(true);
            method.invoke(packageManager, pkgName, new IPackageStatsObserver.Stub() {
                @Override
                public synchronized void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                    // Callbacks for different packages can run concurrently; locking parameters
                    // keeps completedCount, totalSize and cacheAppList in step.
                    synchronized (parameters) {
                        completedCount++;
                        long cacheSize = pStats.cacheSize;
                        hasCache = false;
                        if (cacheSize > 0) {
                            hasCache = true;
                            OptimizeAppEntry entry = new OptimizeAppEntry();
                            entry.packageName = pkgName;
                            entry.label = getAppLabel(pkgName);
                            entry.icon = getAppIcon(pkgName);
                            entry.size = cacheSize;

                            // A package already in cacheAppList is not added again, and its size
                            // is not counted twice; for example, a repeated report of 200 bytes
                            // leaves totalSize unchanged.
                            boolean duplicate = false;
                            for (int i = 0; i < cacheAppList.size(); i++) {
                                OptimizeAppEntry item = cacheAppList.get(i);
                                if (item.packageName.equals(pkgName)) {
                                    duplicate = true;
                                    break;
                                }
                            }

                            if (!duplicate) {
                                parameters.totalSize = parameters.totalSize + cacheSize;
                                cacheAppList.add(entry);
                            }
                        }
                        // Finish is signalled once every installed package has answered, with or
                        // without cache; for example, with 120 packages the 120th callback sends
                        // what 2.
                        if (completedCount == installedPackages.size()) {
                            handler.sendEmptyMessage(2);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logException("OptimizeImpl", e);
        }
    }

    /**
     * Falls back to the package name when the package can't be looked up.
     */
    final String getAppLabel(String pkgName) {
        String label = pkgName;
        try {
            label = packageManager.getPackageInfo(pkgName, 0).applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            LogUtil.logException("OptimizeImpl", e);
        }
        return label;
    }

    /**
     * Falls back to a bundled default drawable on any lookup failure.
     */
    final Drawable getAppIcon(String pkgName) {
        Drawable icon = null;
        try {
            icon = packageManager.getPackageInfo(pkgName, 0).applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            LogUtil.logException("OptimizeImpl", e);
            icon = context.getResources().getDrawable(R.drawable.uninstall_app_default);
        }
        return icon;
    }

    /**
     * Reads an asset file into a list of its lines in order. It returns null if opening or reading
     * fails, and closes the reader whenever one was opened.
     */
    public ArrayList<String> readAssetLines(String fileName) {
        BufferedReader bufReader = null;
        try {
            final ArrayList<String> configLines = new ArrayList<String>();
            bufReader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(fileName)));
            while (true) {
                String line = bufReader.readLine();
                if (line == null) {
                    break;
                } else {
                    configLines.add(line);
                }
            }
            return configLines;
        } catch (Exception e) {
            LogUtil.logException("OptimizeImpl", e);
            return null;
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    LogUtil.logException("OptimizeImpl", e);
                }
            }
        }
    }

    /**
     * mainHandler is bound to the calling thread's Looper, so this must be called from a thread
     * that has one. This method also assigns autoBootHelper, which DisableAutoBootTask depends on.
     */
    public void loadAutoBootApps(final ILoadAutoBootAppListener listener) {
        optimizeManager = ManagerCreator.getManager(com.tencent.tmsecure.module.optimize.OptimizeManager.class);
        autoBootHelper = optimizeManager.getAutoBootHelper();

        final ArrayList<OptimizeAppEntry> enabledList = new ArrayList<OptimizeAppEntry>();
        final ArrayList<OptimizeAppEntry> disabledList = new ArrayList<OptimizeAppEntry>();
        final OptimizeParameters parameters = new OptimizeParameters();

        final Handler mainHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        listener.onStart();
                        break;
                    case 2:
                        // count is taken before disabled apps are appended, so the listener gets
                        // one list with enabled apps first; for example, 4 enabled and 3 disabled
                        // apps give count 4 and a list of 7.
                        parameters.count = enabledList.size();
                        if (disabledList != null) {
                            enabledList.addAll(disabledList);
                        }

                        listener.onLoaded(enabledList, parameters);
                        break;
                }
                return false;
            }
        });
        // The two lists are filled only on this thread before message 2 and read by the handler
        // only after it, so the message hand-off orders the accesses.
        Thread autoTask = new Thread(new Runnable() {
            @Override
            public void run() {
                mainHandler.sendEmptyMessage(1);
                List<? extends IAutoBootHelper.Pair> apps = autoBootHelper.getAllAutoBootApps();
                String packageName;
                Boolean autoBootEnabled;
                for (IAutoBootHelper.Pair app : apps) {
                    OptimizeAppEntry entry = new OptimizeAppEntry();
                    packageName = (String) app.first;
                    autoBootEnabled = (Boolean) app.second;
                    try {
                        // 过滤掉我们自己
                        if (context.getPackageName().equals(packageName)) {
                            continue;
                        }
                        // A package that is no longer installed throws NameNotFoundException here;
                        // it is logged and skipped.
                        ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
                        if (!isUserApp(appInfo)) {
                            continue;
                        }
                        // Two fixed package names are also left out of the list.
                        if ("com.android.vending".equals(packageName) || "com.google.android.gms".equals(packageName)) {
                            continue;
                        }
                        entry.packageName = packageName;
                        entry.icon = appInfo.loadIcon(packageManager);
                        entry.label = appInfo.loadLabel(packageManager).toString();
                        entry.autoBoot = autoBootEnabled;

                        if (autoBootEnabled) {
                            enabledList.add(entry);
                        } else {
                            disabledList.add(entry);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.logException("OptimizeImpl", e);
                    }
                }
                mainHandler.sendEmptyMessage(2);
            }
        });
        autoTask.start();
    }
}
