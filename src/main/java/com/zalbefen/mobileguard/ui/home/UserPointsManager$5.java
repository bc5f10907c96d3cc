/*
 * Handles the reply to UserPointsManager.fetchRankList. The list from JsonParser.parsePointRank
 * replaces the manager's rankList field, and the same list is sent to the Handler as what 1. An
 * empty or "null" reply keeps the old list and sends nothing. A parse exception is printed before
 * the field is assigned, so the old list stays and no message is sent.
 */
package com.zalbefen.mobileguard.ui.home;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.util.LogUtil;

class UserPointsManager$5 implements NetworkAsyncTask.NetworkCallback {

    final UserPointsManager manager;

    final Handler handler;

    UserPointsManager$5(UserPointsManager userPointsManager,Handler handler) {
            this.handler = handler;
            this.manager = userPointsManager;
        }

        @Override
        public void onResult(Object json) {
            if(json == null || "".equals(json.toString()) || "null".equalsIgnoreCase(json.toString())){
                LogUtil.e("Mira", "json--kong");
                return;
            }
            LogUtil.e("Mira", "json-  cahxun--" + json.toString());
            try {
                manager.rankList = JsonParser.parsePointRank(json);
                Message bean = new Message();
                bean.what = 1;
                bean.obj = manager.rankList;
                this.handler.sendMessage(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
