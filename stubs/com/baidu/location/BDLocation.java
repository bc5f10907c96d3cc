// Stand-in for the Baidu location SDK (com.baidu.location, not available; obfuscated names kept as
// the callers use them): one location result. This machine has no fix, so none is made.
package com.baidu.location;

public class BDLocation {
    private boolean cellChanged;
    private String time;
    private double latitude;
    private double longitude;
    private float speed;
    private float radius;
    private int locType;
    private int satelliteNumber;
    private String addrStr;
    private String city;

    /** Whether the cell changed. */
    public boolean a() {
        return cellChanged;
    }

    /** Time of the fix. */
    public String b() {
        return time;
    }

    /** Latitude. */
    public double c() {
        return latitude;
    }

    /** Longitude. */
    public double d() {
        return longitude;
    }

    /** Speed. */
    public float e() {
        return speed;
    }

    /** Radius. */
    public float f() {
        return radius;
    }

    /** Result code (61 GPS fix, 161 network fix). */
    public int g() {
        return locType;
    }

    /** Satellites in use. */
    public int h() {
        return satelliteNumber;
    }

    /** Address. */
    public String i() {
        return addrStr;
    }

    /** City. */
    public String j() {
        return city;
    }
}
