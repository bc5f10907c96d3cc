package com.zalbefen.mobileguard.communicate;

import android.os.AsyncTask;

/**
 * 通过移动网络向服务器查询本机号码，结果（{"phone":...}）交给回调
 */
public class PhoneNetworkAsyncTask extends AsyncTask<Void, Void, String> {
    private final String url;
    private final String args;
    private final PhoneNetworkCallback callback;

    public interface PhoneNetworkCallback {
        void onPhoneResult(Object result);
    }

    public PhoneNetworkAsyncTask(String url, String args, PhoneNetworkCallback callback) {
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
            callback.onPhoneResult(result);
        }
    }
}
