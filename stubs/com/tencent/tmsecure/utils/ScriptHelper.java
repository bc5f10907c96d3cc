// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure.utils, not available): runs
// shell commands as root. The phone stands in as a rooted one: root is granted, and the one script
// the app gives, "am force-stop <package>", is carried out through the platform
// (ActivityManager.killBackgroundProcesses with the context TMSApplication keeps); any other
// script is refused (non-zero).
package com.tencent.tmsecure.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.tencent.tmsecure.common.TMSApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptHelper {
    /** Result when a script is refused. */
    private static final int REFUSED = -1;
    /** "am force-stop pkg" or, as ScanAppTool quotes it, "am force-stop 'pkg'". */
    private static final Pattern FORCE_STOP = Pattern.compile("am force-stop (?:'([\\w.]+)'|([\\w.]+))");

    private ScriptHelper() {
    }

    /** 0 when commands can run as root: root is granted. */
    public static int canRunAtRoot() {
        return 0;
    }

    /** Runs the command as root and returns its exit code: 0 for a force-stop, else refused. */
    public static int runScriptAsRoot(String script) {
        Context context = TMSApplication.getApplicaionContext();
        Matcher m = script == null ? null : FORCE_STOP.matcher(script.trim());
        if (context == null || m == null || !m.matches()) {
            return REFUSED;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(m.group(1) != null ? m.group(1) : m.group(2));
        return 0;
    }
}
