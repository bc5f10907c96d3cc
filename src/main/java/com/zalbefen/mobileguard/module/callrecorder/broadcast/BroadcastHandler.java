package com.zalbefen.mobileguard.module.callrecorder.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收处理抽象类
 */
public abstract class BroadcastHandler {

    /**
     * 广播接收处理
     * 子系统进入点. 各子系统按需实现以处理广播数据.
     *
     * @param receiver 广播接收器,若为有序广播,其abort为true后，后续不再传递
     */
    public abstract void handle(BroadcastReceiver receiver, Context context, Intent intent);

    /**
     * 广播接收类型. 各子系统按需实现以标记接受的广播类型.
     *
     * @return 接收的广播类型in String
     */
    public abstract String[] getActions();

    /**
     * 返回优先级，默认为0，按数值升序分发.
     */
    public int getPriority() {
        // Sorting is stable, so handlers with equal priority keep their registration order.
        // Re-registering moves a handler behind its equals.
        return 0;
    }
}
