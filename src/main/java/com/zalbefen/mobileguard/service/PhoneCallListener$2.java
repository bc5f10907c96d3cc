/*
 * Receives the reply to the number-remark query started for a missed call. duration and lastNumber
 * are captured at construction. A non-null reply is parsed for its content message, and only
 * non-empty content opens HarassRemarkPromptActivity with number, remark and duration. A
 * JSONException is printed and nothing is shown.
 */
package com.zalbefen.mobileguard.service;

import android.content.Intent;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.ui.harass.HarassRemarkPromptActivity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class PhoneCallListener$2 implements NetworkCallback {
    final PhoneCallListener listener;
    final long duration;
    final String number;

    PhoneCallListener$2(PhoneCallListener listener, long duration) {
        this.listener = listener;
        this.duration = duration;
        this.number = listener.lastNumber;
    }

    @Override
    public void onResult(Object result) {
        LogUtil.error("1", "json:" + result);
        if (result != null) {
            try {
                String content = JsonParser.parseContentMessage(result);
                LogUtil.error("1", "content:" + content);
                // A null or empty content message means no remark exists for the number, so no
                // prompt appears.
                if (content != null && !"".equals(content)) {
                    Intent intent = new Intent(listener.context, HarassRemarkPromptActivity.class);
                    // Uses lastNumber as it stood when the query was sent, so a ring in between
                    // does not change which number is shown.
                    intent.putExtra("number", number);
                    intent.putExtra("remark", content);
                    intent.putExtra("duration", duration);
                    // Needed because the listener's context is used outside an activity task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    listener.context.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
