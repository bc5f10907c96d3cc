// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure, not available): the SDK's
// boot receiver that the app's BootReceiver extends. The SDK's managers live in-process here
// and need no start on boot, so the base does nothing; the app's receiver decides what starts.
package com.tencent.tmsecure.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TMSBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
