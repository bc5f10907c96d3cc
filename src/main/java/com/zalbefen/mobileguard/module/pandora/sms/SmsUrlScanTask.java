/*
 * Sends an SMS body to a server for a URL check on a background thread and acts on the JSON reply
 * on the UI thread. doInBackground hands the caller's parameters to requestScan, which keeps them
 * in a field and posts a one-element array; onPostExecute passes the reply to showResult. With a
 * Handler, the result goes back as a Message. Without one, a true first result opens
 * UrlSmsDialogActivity with the body and the sender. Callers pass the body first and the sender
 * second.
 */
package com.zalbefen.mobileguard.module.pandora.sms;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.ui.harass.UrlSmsDialogActivity;
import com.zalbefen.mobileguard.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 短信URL扫描
 */
public class SmsUrlScanTask extends AsyncTask<String, Void, JSONArray> {

    private Context context;

    private Handler handler;

    /**
     * Kept from the background call so that showResult can put the body and the sender into the
     * dialog intent.
     */
    private String[] params;

    public SmsUrlScanTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 联网请求扫描结果
     */
    protected JSONArray requestScan(String... params) {
        // Stays null on any failure; showResult reports that as what 0, or does nothing when there
        // is no handler.
        JSONArray result = null;
        try {
            this.params = params;
            HttpUtil httpUtil = HttpUtil.getInstance();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // Only params[0], the body, is sent, wrapped as {"Content": body} inside an array.
            jsonObject.put("Content", params[0]);
            jsonArray.put(jsonObject);
            result = httpUtil.requestJsonArray(this.context, 62, jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 显示扫描结果
     */
    protected void showResult(JSONArray result) {
        super.onPostExecute(result);
        try {
            if (null != handler) {
                Message msg = new Message();
                // what 1 carries a list of maps holding the Result and Msg of every reply entry;
                // what 0 means no reply.
                if (null != result) {
                    msg.what = 1;
                    List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
                    for (int i = 0; i < result.length(); i++) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("Result", result.getJSONObject(i).get("Result"));
                        map.put("Msg", result.getJSONObject(i).get("Msg"));
                        resultList.add(map);
                    }
                    msg.obj = resultList;
                } else {
                    msg.what = 0;
                }
                handler.sendMessage(msg);
            } else {
                if (null != result) {
                    // Only the first entry decides; its Result must be a Boolean, otherwise the
                    // cast throws and the catch below swallows it.
                    if ((Boolean) result.getJSONObject(0).get("Result")) {
                        Intent intent = new Intent(this.context, UrlSmsDialogActivity.class);
                        intent.putExtra("smsBody", params[0]);
                        intent.putExtra("smsAddress", params[1]);
                        intent.putExtra("fromClass", "SmsUrlScanTask");
                        // Needed because the context may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONArray doInBackground(String... params) {
        return requestScan(params);
    }

    @Override
    protected void onPostExecute(JSONArray result) {
        showResult(result);
    }

}
