// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure, not available): the SDK's
// host service that the app's SecurityService extends; the managers live in-process here.
package com.tencent.tmsecure.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TMSService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
