/*
 * Releases the latch that HomeFragment$6$1 waits on once an image load ends, whether it fails,
 * completes or is cancelled. Only a completed load stores the bitmap in LruCacheUtil under the
 * image URI. The waiting thread then checks that cache to decide whether to keep the banner.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.zalbefen.mobileguard.util.LruCacheUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.concurrent.CountDownLatch;

class HomeFragment$6$1$1 implements ImageLoadingListener {
    final HomeFragment$6$1 outerLoader;
    final CountDownLatch latch;

    HomeFragment$6$1$1(final HomeFragment$6$1 task, final CountDownLatch latch) {
        this.outerLoader = task;
        this.latch = latch;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        latch.countDown();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The bitmap is cached before the countdown, so the waiting thread finds it as soon as
        // await returns.
        LruCacheUtil.putBitmap(imageUri, bitmap);
        latch.countDown();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        latch.countDown();
    }
}
