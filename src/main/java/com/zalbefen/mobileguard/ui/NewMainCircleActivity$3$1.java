/*
 * Runs on the UI thread after loading finishes. It fills the activity's blurredBackground from the
 * icon cache, capturing and caching a new bitmap when the cache has none, and then makes the
 * optimize button clickable again with its label reset.
 */
package com.zalbefen.mobileguard.ui;

import com.zalbefen.mobileguard.util.LruCacheUtil;
import com.zalbefen.mobileguard.util.LruCacheUtil.CacheKeyIcon;

class NewMainCircleActivity$3$1 implements Runnable {
    final NewMainCircleActivity$3 listener;

    NewMainCircleActivity$3$1(NewMainCircleActivity$3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null result from the lookup under "bjblur.jpg" counts as a miss, and the captured
        // bitmap is then stored under that same key so later runs take the else branch.
        if (LruCacheUtil.getOrPutIcon(new CacheKeyIcon("bjblur.jpg"),
                listener.activity.blurredBackground) == null) {
            listener.activity.blurredBackground = listener.activity.captureBlurredBackground(listener.activity);
            LruCacheUtil.putIcon(new CacheKeyIcon("bjblur.jpg"), listener.activity.blurredBackground);
        } else {
            listener.activity.blurredBackground =
                    LruCacheUtil.getOrPutIcon(new CacheKeyIcon("bjblur.jpg"),
                            listener.activity.blurredBackground);
        }
        // 内存检测模块的点击启动
        listener.activity.optimizeButton.setClickable(true);
        listener.activity.optimizeButton.setText("点击优化");
    }
}
