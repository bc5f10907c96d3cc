package call.intercept;

import android.content.Context;

import java.io.File;

public class NativeLibLoader {
    /**
     * Tries, in order: lib/<name>, lib/<name>.so, lib/lib<name>.so, System.loadLibrary, app_libs.
     * For "foo" the last path is app_libs/libfoo.so. A load error on an existing file falls
     * through to the next attempt.
     */
    public static boolean loadNativeLibrary(Context context, String libName) {
        String libDir;
        boolean loaded;
        // The lib directory sits next to the cache directory
        try {
            String cacheDir = context.getCacheDir().toString();
            if (cacheDir.endsWith("/")) {
                cacheDir = cacheDir.substring(0, cacheDir.length() - 2);
            }
            // The lib directory is taken as a sibling of the cache directory.
            int lastSlash = cacheDir.lastIndexOf('/');
            if (lastSlash != -1) {
                libDir = cacheDir.substring(0, lastSlash) + "/lib/";
            } else {
                // With no separator, only System.loadLibrary is tried.
                libDir = "";
            }
        } catch (Exception e) {
            // Used when reading the cache directory throws.
            libDir = "/data/data/" + context.getPackageName() + "/lib/";
        }
        if (libDir.length() != 0) {
            String fileName = libName;
            loaded = false;
            if (new File(libDir + fileName).exists()) {
                try {
                    System.load(libDir + fileName);
                    loaded = true;
                } catch (UnsatisfiedLinkError e) {
                }
            }
            // Skipped when the name already ends in ".so". The "lib" step then prefixes the name
            // as given.
            if (!loaded && !fileName.endsWith(".so")) {
                fileName = fileName + ".so";
                if (new File(libDir + fileName).exists()) {
                    try {
                        System.load(libDir + fileName);
                        loaded = true;
                    } catch (UnsatisfiedLinkError e) {
                    }
                }
            }
            if (!loaded && !fileName.startsWith("lib")) {
                fileName = "lib" + fileName;
                if (new File(libDir + fileName).exists()) {
                    try {
                        System.load(libDir + fileName);
                        loaded = true;
                    } catch (UnsatisfiedLinkError e) {
                    }
                }
            }
            if (!loaded) {
                try {
                    System.loadLibrary(libName);
                    loaded = true;
                } catch (UnsatisfiedLinkError e) {
                }
            }
            // Only an UnsatisfiedLinkError here yields false; if the file does not exist, true is
            // still returned.
            if (!loaded) {
                try {
                    String appLibPath = "/data/data/" + context.getPackageName() + "/app_libs/" + fileName;
                    if (new File(appLibPath).exists()) {
                        System.load(appLibPath);
                    }
                } catch (UnsatisfiedLinkError e) {
                    return false;
                }
            }
            return true;
        } else {
            try {
                System.loadLibrary(libName);
                return true;
            } catch (UnsatisfiedLinkError e) {
                return false;
            }
        }
    }
}
