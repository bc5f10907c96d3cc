/*
 * Handles the reply to UserPointsManager.queryUserScore. An empty, null or "null" reply sends an
 * empty what 5. Otherwise the UserScoreSelectEntity from JsonParser.parseUserScore is attached as
 * obj: what 8 when its score is non-zero, what 9 when it is zero. Any exception while parsing
 * sends nothing.
 */
package com.zalbefen.mobileguard.ui.home;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.entry.UserScoreSelectEntity;
import com.zalbefen.mobileguard.util.LogUtil;

class UserPointsManager$3 implements NetworkAsyncTask.NetworkCallback {

    final UserPointsManager manager;

    final Handler handler;

    UserPointsManager$3(UserPointsManager userPointsManager,Handler handler) {
            this.handler = handler;
            this.manager = userPointsManager;
        }

        @Override
        public void onResult(Object json) {
            if(json == null || "".equals(json.toString()) || "null".equalsIgnoreCase(json.toString())){
                LogUtil.e("Mira", "json--kong");
                this.handler.sendEmptyMessage(5);
                return;
            }
            LogUtil.e("Mira", "json-  cahxun--" + json.toString());
            try {
                UserScoreSelectEntity score = JsonParser.parseUserScore(json);
                // Any non-zero score takes the what 8 branch, negative scores included. For
                // example, score 10 or score -1 gives what 8, while score 0 gives what 9.
                if (score.score != 0) {
                    LogUtil.e("Mira", "弹");
                    Message bean = new Message();
                    bean.what = 8;
                    bean.obj = score;
                    this.handler.sendMessage(bean);
                } else {
                    LogUtil.e("Mira", "部弹");
                    Message bean = new Message();
                    bean.what = 9;
                    bean.obj = score;
                    this.handler.sendMessage(bean);
                }
            } catch (Exception e) {
            }

        }
    }
