/*
 * A two-callback contract: a start signal and a completion carrying OptimizeParameters.
 */
package com.zalbefen.mobileguard.module.optimize;

public interface IClearCacheListener {

    public void onStart ();

    public void onComplete (OptimizeParameters parameters);
}
