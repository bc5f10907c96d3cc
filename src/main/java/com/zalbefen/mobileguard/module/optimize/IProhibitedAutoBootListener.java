/*
 * A start callback and a completion callback that carries OptimizeParameters.
 */
package com.zalbefen.mobileguard.module.optimize;

public interface IProhibitedAutoBootListener {

    public void onStart ();

    public void onComplete (OptimizeParameters parameters);
}
