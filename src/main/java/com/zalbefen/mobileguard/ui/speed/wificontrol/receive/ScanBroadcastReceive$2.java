/*
 * Dialog button listener that asks the receiver's wifiAdmin to build a configuration from a fixed
 * SSID, a password string and the code 3, and then connects with it.
 */
package com.zalbefen.mobileguard.ui.speed.wificontrol.receive;

import android.content.DialogInterface;

class ScanBroadcastReceive$2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        receiver.wifiAdmin
                .connectNetwork(receiver.wifiAdmin.createConfiguration(
                                "Mobile_2.4GHz",
                                "WIFI_PASSWORD_PLACEHOLDER",
                                3));
    }

    /**
     * Must be set before onClick runs, because onClick dereferences it.
     */
    ScanBroadcastReceive receiver;
}
