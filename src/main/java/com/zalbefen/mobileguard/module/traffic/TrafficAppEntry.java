/*
 * Holds a single byte count that is exposed only through a read-only getter.
 */
package com.zalbefen.mobileguard.module.traffic;

public class TrafficAppEntry {

    private long bytes;


    public long getBytes() {
        return bytes;
    }
}
