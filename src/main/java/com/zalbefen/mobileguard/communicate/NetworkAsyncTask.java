package com.zalbefen.mobileguard.communicate;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 网络请求任务：把参数以表单字段 jsonStringAndroid POST 到服务器，结果交给回调（失败时为 null）
 */
public class NetworkAsyncTask extends AsyncTask<Void, Void, String> {
    private String url;
    private String args;
    private NetworkCallback callback;
    private volatile boolean paused;

    public interface NetworkCallback {
        void onResult(Object result);
    }

    public NetworkAsyncTask() {
    }

    public NetworkAsyncTask(String url, String args, NetworkCallback callback) {
        this.url = url;
        this.args = args;
        this.callback = callback;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** 任务被停止后，迟到的结果不再处理 */
    public boolean isTaskDone() {
        return paused;
    }

    @Override
    protected String doInBackground(Void... params) {
        return post(url, args);
    }

    @Override
    protected void onPostExecute(String result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /** POST jsonStringAndroid=args，返回响应正文；出错返回 null */
    static String post(String url, String args) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerAddress.of(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(("jsonStringAndroid=" + URLEncoder.encode(args == null ? "" : args, "UTF-8")).getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
