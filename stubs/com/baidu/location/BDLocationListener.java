// Stand-in for the Baidu location SDK (com.baidu.location, not available; obfuscated names kept):
// receives location results (a) and point-of-interest results (b).
package com.baidu.location;

public interface BDLocationListener {
    void a(BDLocation location);

    void b(BDLocation location);
}
