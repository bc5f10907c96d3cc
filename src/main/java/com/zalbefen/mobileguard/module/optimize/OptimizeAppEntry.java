/*
 * A final BaseAppEntry subclass whose public mutable fields hold a second package name, uid,
 * auto-boot flag, size and count, set directly by callers.
 */
package com.zalbefen.mobileguard.module.optimize;

import com.zalbefen.mobileguard.module.common.BaseAppEntry;

public final class OptimizeAppEntry extends BaseAppEntry {

    public String packageName2;
    public int uid;
    public boolean autoBoot;
    public long size;
    public int count;
}
