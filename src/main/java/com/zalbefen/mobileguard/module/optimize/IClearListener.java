/*
 * Start, progress reported as a long, and completion carrying OptimizeParameters.
 */
package com.zalbefen.mobileguard.module.optimize;

public interface IClearListener {

    public void onStart ();

    public void onProgress (long progress);

    public void onComplete (OptimizeParameters parameters);
}
