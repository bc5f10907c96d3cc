package com.zalbefen.mobileguard.communicate;

/**
 * 通过移动网络向服务器查询本机号码，结果（{"phone":...}）交给回调
 */
public class PhoneNetworkAsyncTask extends NetworkAsyncTask {

    public interface PhoneNetworkCallback {
        void onPhoneResult(Object result);
    }

    public PhoneNetworkAsyncTask(String url, String args, final PhoneNetworkCallback callback) {
        super(url, args, callback == null ? null : new NetworkAsyncTask.NetworkCallback() {
            @Override
            public void onResult(Object result) {
                callback.onPhoneResult(result);
            }
        });
    }
}
