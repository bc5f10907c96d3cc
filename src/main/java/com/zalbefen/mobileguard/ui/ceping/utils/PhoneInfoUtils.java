package com.zalbefen.mobileguard.ui.ceping.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's hardware facts for the benchmark screens: memory, storage, CPU (from /proc
 * and /sys), screen and the features the phone has.
 */
public class PhoneInfoUtils {

    private static PhoneInfoUtils instance;
    private final Context context;

    private PhoneInfoUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneInfoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneInfoUtils(context);
        }
        return instance;
    }

    /** The external storage folders the app can see, the primary one first. */
    public static List<String> getStoragePaths(Context context) {
        List<String> paths = new ArrayList<String>();
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null) {
                String path = dir.getAbsolutePath();
                int app = path.indexOf("/Android/data/");
                paths.add(app > 0 ? path.substring(0, app) : path);
            }
        }
        if (paths.isEmpty()) {
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        return paths;
    }

    /** Width and height in pixels, density factor and density in dpi, as text. */
    public String[] getScreenInfo() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new String[] { String.valueOf(dm.widthPixels), String.valueOf(dm.heightPixels),
                String.valueOf(dm.density), String.valueOf(dm.densityDpi) };
    }

    private ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    public String getAvailMemory(Context context) {
        return Formatter.formatFileSize(context, memoryInfo(context).availMem);
    }

    public String getTotalMemory(Context context) {
        return Formatter.formatFileSize(context, memoryInfo(context).totalMem);
    }

    /** Free space of the storage holding path, or "" when it can't be read. */
    public String getAvailableSize(String path) {
        try {
            StatFs stat = new StatFs(path);
            return Formatter.formatFileSize(context, stat.getAvailableBytes());
        } catch (Exception e) {
            return "";
        }
    }

    public String getTotalSize(String path) {
        try {
            StatFs stat = new StatFs(path);
            return Formatter.formatFileSize(context, stat.getTotalBytes());
        } catch (Exception e) {
            return "";
        }
    }

    /** A second (removable) storage, or "" when the phone has none. */
    public String getSecTFPath() {
        List<String> paths = getStoragePaths(context);
        return paths.size() > 1 ? paths.get(1) : "";
    }

    public boolean hasSdCard(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static String readLine(String file) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                return reader.readLine();
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The processor's name from /proc/cpuinfo, or "" when it names none. */
    public String getCpuName() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        String key = line.substring(0, colon).trim();
                        if (key.equals("Hardware") || key.equals("model name") || key.equals("Processor")) {
                            return line.substring(colon + 1).trim();
                        }
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            // no cpuinfo
        }
        return "";
    }

    /** Number of processor cores as text, or "" when unknown. */
    public String getCpuCoreNum() {
        int n = Runtime.getRuntime().availableProcessors();
        return n > 0 ? String.valueOf(n) : "";
    }

    private static String freq(String file) {
        String khz = readLine("/sys/devices/system/cpu/cpu0/cpufreq/" + file);
        if (khz == null) {
            return "";
        }
        try {
            return (Long.parseLong(khz.trim()) / 1000) + "MHz";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public String getCpuMinFreq() {
        return freq("cpuinfo_min_freq");
    }

    public String getCpuMaxFreq() {
        return freq("cpuinfo_max_freq");
    }

    public boolean isSupportGps(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public boolean isSupportWifi(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    }

    public boolean isSupportBluetooth() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isSupportNfc() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public boolean isSupportMultiTouch() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
    }
}
