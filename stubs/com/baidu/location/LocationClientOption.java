// Stand-in for the Baidu location SDK (com.baidu.location, not available; obfuscated names kept as
// the callers use them): the options of a location request.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType;
    String serviceName;
    boolean needAddress;
    String addrType;
    int scanSpan;
    int priority;
    int poiNumber;
    boolean disableCache;

    /** Open GPS. */
    public void a(boolean open) {
        openGps = open;
    }

    /** Coordinate type. */
    public void a(String type) {
        coorType = type;
    }

    /** Scan interval (ms). */
    public void a(int span) {
        scanSpan = span;
    }

    /** Needs the address. */
    public void b(boolean need) {
        needAddress = need;
    }

    /** Address type. */
    public void b(String type) {
        addrType = type;
    }

    /** Priority. */
    public void b(int p) {
        priority = p;
    }

    /** Service name. */
    public void c(String name) {
        serviceName = name;
    }

    /** Number of points of interest. */
    public void c(int n) {
        poiNumber = n;
    }

    /** Disable the cache. */
    public void c(boolean disable) {
        disableCache = disable;
    }
}
