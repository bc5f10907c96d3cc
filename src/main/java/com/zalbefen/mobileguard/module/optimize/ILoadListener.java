/*
 * Load callbacks that add a per-item onAppLoaded for single entries, alongside start and
 * whole-list delivery with OptimizeParameters.
 */
package com.zalbefen.mobileguard.module.optimize;

import java.util.ArrayList;

public interface ILoadListener {

    public void onStart ();

    public void onLoaded (ArrayList<OptimizeAppEntry> list, OptimizeParameters parameters);

    public void onAppLoaded (OptimizeAppEntry item);
}
