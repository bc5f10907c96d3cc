/*
 * Callbacks for a load: a start signal, then a list of OptimizeAppEntry items delivered with
 * OptimizeParameters.
 */
package com.zalbefen.mobileguard.module.optimize;

import java.util.ArrayList;

public interface ILoadAutoBootAppListener {

    public void onStart ();

    public void onLoaded (ArrayList<OptimizeAppEntry> list,
                          OptimizeParameters parameters);
}
