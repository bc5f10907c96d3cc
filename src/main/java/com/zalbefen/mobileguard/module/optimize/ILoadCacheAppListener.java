/*
 * A start callback and one delivering an OptimizeAppEntry list with OptimizeParameters, shaped
 * like the auto-boot loader's contract.
 */
package com.zalbefen.mobileguard.module.optimize;

import java.util.ArrayList;

public interface ILoadCacheAppListener {

    public void onStart ();

    public void onLoaded (ArrayList<OptimizeAppEntry> list,
                          OptimizeParameters parameters);
}
