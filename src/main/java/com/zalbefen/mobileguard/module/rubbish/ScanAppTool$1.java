/*
 * Data observer for freeStorageAndNotify in freeStorage; onRemoveCompleted is empty, so the
 * outcome never reaches a listener.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.pm.IPackageDataObserver;

class ScanAppTool$1 extends IPackageDataObserver.Stub
{

    final ScanAppTool scanAppTool;

    public void onRemoveCompleted(String packageName, boolean succeeded)
    {
    }

    ScanAppTool$1(ScanAppTool scanAppTool)
    {
        this.scanAppTool = scanAppTool;
    }
}
