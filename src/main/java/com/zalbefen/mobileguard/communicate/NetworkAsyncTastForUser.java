package com.zalbefen.mobileguard.communicate;

/**
 * 用户相关（注册、分享）的网络请求任务，与 NetworkAsyncTask 同样 POST，结果交给自己的回调
 */
public class NetworkAsyncTastForUser extends NetworkAsyncTask {

    public interface NetworkCallback {
        void onResult(Object result);
    }

    public NetworkAsyncTastForUser(String url, String args, final NetworkCallback callback) {
        super(url, args, callback == null ? null : new NetworkAsyncTask.NetworkCallback() {
            @Override
            public void onResult(Object result) {
                callback.onResult(result);
            }
        });
    }
}
