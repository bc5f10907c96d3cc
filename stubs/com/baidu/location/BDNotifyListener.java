// Stand-in for the Baidu location SDK (com.baidu.location, not available; obfuscated names kept):
// told when the phone comes within a distance of a set point.
package com.baidu.location;

public abstract class BDNotifyListener {
    public void a(BDLocation location, float distance) {
    }
}
