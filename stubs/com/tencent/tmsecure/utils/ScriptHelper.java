// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure.utils, not available): runs
// shell commands as root. This machine grants no root, so root is always refused (non-zero).
package com.tencent.tmsecure.utils;

public final class ScriptHelper {
    /** Result when root is refused. */
    private static final int ROOT_REFUSED = -1;

    private ScriptHelper() {
    }

    /** 0 when commands can run as root; root is refused here. */
    public static int canRunAtRoot() {
        return ROOT_REFUSED;
    }

    /** Runs the command as root and returns its exit code; root is refused, so it does not run. */
    public static int runScriptAsRoot(String script) {
        return ROOT_REFUSED;
    }
}
