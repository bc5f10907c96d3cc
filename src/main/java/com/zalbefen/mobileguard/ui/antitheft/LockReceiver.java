package com.zalbefen.mobileguard.ui.antitheft;

import android.app.admin.DeviceAdminReceiver;

/**
 * 远程锁屏所需的设备管理器接收器(策略见 res/xml/lock_screen.xml)
 */
public class LockReceiver extends DeviceAdminReceiver {
}
