/*
 * Runs the TMS base boot handling first. Then, if auto-boot is enabled and the shared
 * trafficMonitorEnabled flag is still false, it starts GuardService and sets the flag. When
 * anti-theft is on, BootLockService is started 15 seconds later through the handler. Separately,
 * an enabled lock shows the anti-theft overlay whether or not auto-boot is on.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.service.BootLockService;
import com.zalbefen.mobileguard.service.GuardService;
import com.tencent.tmsecure.common.TMSBootReceiver;

/**
 * 开机自启动服务的接收器
 */
public final class BootReceiver extends TMSBootReceiver {
    
    /**
     * Set in onReceive before any message is sent, so the delayed handler has a context to start
     * the service with.
     */
    Context context;
    private AntitheftManager antitheftManager;
    private ConfigManager.AntitheftConfiguration antitheftConfig;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the receiver.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            context.startService(new Intent(context, BootLockService.class));
        }
    };

    @Override
    public void onReceive(Context userDefContext, Intent intent) {
        super.onReceive(userDefContext, intent);

        context = userDefContext;
        antitheftConfig = ConfigManager.getAntitheftConfiguration(userDefContext);
        antitheftManager = AntitheftManager.getInstance(userDefContext);
        // 是否支持开机启动
        if (ConfigManager.getConfiguration(userDefContext).isConfigAutoBootEnabled()) {
            // The static flag is shared across the process, so a second delivery while the process
            // lives skips both GuardService and the delayed lock.
            if (SecurityApplication.trafficMonitorEnabled == false) {
                userDefContext.startService(new Intent(userDefContext, GuardService.class));
                SecurityApplication.trafficMonitorEnabled = true;
                if (antitheftConfig.isOpenAntitheft()){
                    // The message content is ignored; only the 15000 ms delay matters.
                    handler.sendEmptyMessageDelayed(0, 15000);
                }
            }
        }

        if (antitheftManager.isLockEnabled()) {
            SecurityApplication.showAntitheftOverlay();
        }
    }
}
