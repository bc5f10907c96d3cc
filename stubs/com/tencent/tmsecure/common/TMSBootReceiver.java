// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure, not available): the SDK's
// boot receiver that the app's BootReceiver extends. On boot it starts the SDK's host service,
// the service class that the app handed to TMSApplication.init.
package com.tencent.tmsecure.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TMSBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, TMSApplication.getServiceClass()));
    }
}
