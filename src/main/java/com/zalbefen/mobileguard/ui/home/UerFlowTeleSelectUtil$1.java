/*
 * Handles the reply to the balance query started by UerFlowTeleSelectUtil.queryTeleSelect and
 * turns it into a message on the caller's Handler. If JsonParser.parseBalanceSelect returns an
 * entity whose status is the string "0", that entity goes out as obj of a what 7 message. A null,
 * empty or "null" reply, a null entity or any other status all send an empty what 6.
 */
package com.zalbefen.mobileguard.ui.home;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.entry.BalanceSelectEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class UerFlowTeleSelectUtil$1 implements NetworkAsyncTask.NetworkCallback {

    final UerFlowTeleSelectUtil util;

    final Handler handler;

    UerFlowTeleSelectUtil$1(UerFlowTeleSelectUtil uerFlowTeleSelectUtil, Handler handler) {
        this.util = uerFlowTeleSelectUtil;
        this.handler = handler;
    }

    @Override
    public void onResult(Object json) {
        // The reply is compared through toString, so the text "null" in any letter case counts as
        // no data, the same as a real null or an empty string.
        if (json == null ||"".equals(json.toString())||"null".equalsIgnoreCase(json.toString())) {
            LogUtil.e("Mira", "json---null---");
            this.handler.sendEmptyMessage(6);
            return;
        }
        BalanceSelectEntity data;
        // A JSONException is printed and then maps to what 6.
        try {
            data = JsonParser.parseBalanceSelect(json);
            LogUtil.e("Mira", "CallQuery--"
                    + data);
            if (data != null) {
                LogUtil.e("Mira", "CallQuery-11111111111111-");
                // Only the exact string "0" counts as success. A status such as "00", " 0" or null
                // takes the what 6 branch.
                if ("0".equals(data.getStatus())) {

                    LogUtil.e("Mira", "CallQuery-222222-"
                            + data.getStatus());
                    Message bean = new Message();
                    bean.what = 7;
                    bean.obj = data;
                    this.handler.sendMessage(bean);
                } else {
                    LogUtil.e("Mira", "CallQuery-1222222211-");
                    this.handler.sendEmptyMessage(6);
                }
            } else {
                this.handler.sendEmptyMessage(6);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.handler.sendEmptyMessage(6);
        }
    }
}
