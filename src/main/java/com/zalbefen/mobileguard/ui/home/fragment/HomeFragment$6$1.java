/*
 * Runs on a worker thread started by HomeFragment$6 and turns the carousel response into the
 * banner list shown on the home screen. It parses the list, then loads each entry's image one at a
 * time, blocking on a CountDownLatch until HomeFragment$6$1$1 reports the load ended. Entries
 * whose image is not in LruCacheUtil afterwards are dropped. A non-empty result is saved under
 * "banner", which initViews reads next time, and is posted to uiHandler as code 4.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import android.os.Message;

import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.entry.CarouselSelectEntity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.LruCacheUtil;
import com.zalbefen.mobileguard.util.StoreObjectUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

class HomeFragment$6$1 implements Runnable {
    /**
     * Raw response from the carousel query, handed over by HomeFragment$6.
     */
    final Object responseData;
    final HomeFragment$6 outerCallback;

    HomeFragment$6$1(final HomeFragment$6 callback, final Object responseData) {
        this.outerCallback = callback;
        this.responseData = responseData;
    }

    @Override
    public void run() {
        // An empty or "null" response leaves the banner showing its stored or default entries.
        if (responseData == null || "".equals(responseData.toString()) || "null".equalsIgnoreCase(responseData.toString())) {
            LogUtil.error("Dev", "json-----nulll");
            return;
        }
        try {
            List<CarouselSelectEntity> list = JsonParser.parseCarouselList(responseData);
            LogUtil.error("Dev", "list--" + list.toString());
            // keep only banners whose image could be loaded into the cache
            for (int i = list.size() - 1; i >= 0; i--) {
                CarouselSelectEntity entity = list.get(i);
                // Entries with an empty image URL are kept without any load attempt.
                if (!Check.isEmpty(entity.imgUrl)) {
                    // A fresh latch of count 1 for each image means that image's load must finish
                    // before the next one starts.
                    final CountDownLatch latch = new CountDownLatch(1);
                    ImageLoader.getInstance().loadImage(entity.imgUrl, new HomeFragment$6$1$1(this, latch));

                    try {
                        // await blocks this worker thread until the listener counts down.
                        latch.await();
                        // A failed or cancelled load leaves no cached bitmap, so that entry is
                        // removed.
                        if (LruCacheUtil.getBitmap(entity.imgUrl) == null) {
                            list.remove(i);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // If every entry was removed, nothing is saved or posted, so both the stored list and
            // the banner on screen stay unchanged.
            if (!list.isEmpty()) {
                StoreObjectUtil.saveObject("banner", list);
                LogUtil.error("Dev", list.toString());
                Message msg = new Message();
                msg.what = 4;
                msg.obj = list;
                outerCallback.homeFragment.uiHandler.sendMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
