/*
 * Handles the reply to UserPointsManager.signIn, parsed with JsonParser.parseScoreResult. On
 * status 1 it saves the total and rank (sum, sort) in the manager's login config and sends what 8
 * with the entity. It then chains a sign-status query through UserPointsManager$1$1, so the
 * Handler also gets what 1 or 2. Any other status sends an empty what 3, and an empty reply or a
 * JSONException sends nothing.
 */
package com.zalbefen.mobileguard.ui.home;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class UserPointsManager$1 implements NetworkAsyncTask.NetworkCallback {

    final UserPointsManager manager;

    final Handler handler;

    /**
     * Kept so that the chained sign-status query uses the same user id as the sign-in.
     */
    final String userId;

    UserPointsManager$1(UserPointsManager userPointsManager, Handler handler, String userId) {
            this.handler = handler;
            this.manager = userPointsManager;
            this.userId = userId;
        }

        @Override
        public void onResult(Object json) {
            if(json == null || "".equals(json.toString()) || "null".equalsIgnoreCase(json.toString())){
                return;
            }
            UserSignEntity resStatus;
            try {
                resStatus = JsonParser.parseScoreResult(json);
                if (resStatus.status == 1) {
                    // The rank is stored before the message is sent, so a handler that reads
                    // loginConfig on what 8 sees the new values.
                    manager.loginConfig.setPointsRank(resStatus.sum, resStatus.sort);
                    Message bean = new Message();
                    bean.what = 8;
                    bean.obj = resStatus;
                    this.handler.sendMessage(bean);
                    LogUtil.e("Mira", "签到成功");
                    try {
                        // refresh the sign status after a successful sign-in
                        NetworkUtils.getInstance(manager.context).querySignStatus(manager.loginConfig.getPhoneNum(), userId, new UserPointsManager$1$1(this));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.e("Mira", "签到失败");
                    this.handler.sendEmptyMessage(3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
