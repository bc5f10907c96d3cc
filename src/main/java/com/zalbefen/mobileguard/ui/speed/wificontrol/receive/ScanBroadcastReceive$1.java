/*
 * Dialog button listener that only dismisses its dialog and keeps no state.
 */
package com.zalbefen.mobileguard.ui.speed.wificontrol.receive;

import android.content.DialogInterface;

class ScanBroadcastReceive$1 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
