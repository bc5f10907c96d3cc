package com.zalbefen.mobileguard.communicate;

import android.os.AsyncTask;

/**
 * 用户相关（注册、分享）的网络请求任务，与 NetworkAsyncTask 同样 POST，结果交给自己的回调
 */
public class NetworkAsyncTastForUser extends AsyncTask<Void, Void, String> {
    private final String url;
    private final String args;
    private final NetworkCallback callback;

    public interface NetworkCallback {
        void onResult(Object result);
    }

    public NetworkAsyncTastForUser(String url, String args, NetworkCallback callback) {
        this.url = url;
        this.args = args;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        return NetworkAsyncTask.post(url, args);
    }

    @Override
    protected void onPostExecute(String result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
