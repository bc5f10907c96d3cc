package com.zalbefen.mobileguard.module.optimize;

/**
 * A mutable result record shared by tasks, handlers and listeners, holding counts, sizes in bytes
 * and a state code.
 */
public final class OptimizeParameters {
    public long totalSize;
    public int count;

    public int selectedCount;
    public int state;
}
