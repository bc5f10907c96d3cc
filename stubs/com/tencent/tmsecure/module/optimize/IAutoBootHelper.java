// Stand-in for the Tencent TMS security SDK's optimizer (com.tencent.tmsecure.module.optimize, not
// available): the apps that start on boot, each with its auto-boot switch.
package com.tencent.tmsecure.module.optimize;

import java.util.List;

public interface IAutoBootHelper {
    /** A package name (first) and whether it starts on boot (second). */
    class Pair<F, S> {
        public final F first;
        public final S second;

        public Pair(F first, S second) {
            this.first = first;
            this.second = second;
        }
    }

    List<? extends Pair> getAllAutoBootApps();

    void setAutoBootEnable(String packageName, boolean enable);
}
