/*
 * Handles the reply to UserPointsManager.getActivityScore, which uses the same submit request and
 * parser as sign-in. On status 1 it saves the total and rank in the manager's login config and
 * sends what 8 with the UserSignEntity. Unlike UserPointsManager$1, no sign-status query follows.
 * Any other status, an empty reply or a JSONException only logs and sends no message.
 */
package com.zalbefen.mobileguard.ui.home;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class UserPointsManager$4 implements NetworkAsyncTask.NetworkCallback {

    final UserPointsManager manager;

    final Handler handler;

    UserPointsManager$4(UserPointsManager userPointsManager, Handler handler) {
            this.handler = handler;
            this.manager = userPointsManager;
        }

        @Override
        public void onResult(Object json) {
            if(json == null || "".equals(json.toString()) || "null".equalsIgnoreCase(json.toString())){
                LogUtil.e("Mira", "getscore---null");
                return;
            }
            try {
                UserSignEntity score = JsonParser.parseScoreResult(json);
                LogUtil.e("Mira", "entity---" + score.toString());
                // Only status 1 updates loginConfig. On any other status the stored total and rank
                // keep their earlier values.
                if (score.status == 1) {
                    manager.loginConfig.setPointsRank(score.sum, score.sort);
                    Message bean = new Message();
                    bean.what = 8;
                    bean.obj = score;
                    this.handler.sendMessage(bean);
                    LogUtil.e("Mira", "entity--" + score.toString());
                    LogUtil.e("Mira", "获取活动ID成功-积分-" + score.score);
                } else {
                    LogUtil.e("Mira", "模块--活动积分获0失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
