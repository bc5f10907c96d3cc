/*
 * Handles the sign-status query that UserPointsManager$1 issues right after a successful sign-in,
 * and posts to that callback's Handler. A status of 1 sends what 1 with the UserSignEntity as obj,
 * and any other status sends an empty what 2. An empty or "null" reply, or any exception while
 * parsing or reading the entity, sends nothing.
 */
package com.zalbefen.mobileguard.ui.home;

import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.util.LogUtil;

class UserPointsManager$1$1 implements NetworkAsyncTask.NetworkCallback {

    final UserPointsManager$1 outer;

    UserPointsManager$1$1(final UserPointsManager$1 callback) {
        this.outer = callback;
    }

    @Override
    public void onResult(Object json) {
        if(json == null || "".equals(json.toString()) || "null".equalsIgnoreCase(json.toString())){
            return;
        }
        try {
            UserSignEntity resStatus = JsonParser.parseSignStatus(json);
            if (resStatus.status == 1) {
                LogUtil.e("Mira", "已签到");
                Message loadBean = new Message();
                loadBean.what = 1;
                loadBean.obj = resStatus;
                this.outer.handler.sendMessage(loadBean);
            } else {
                LogUtil.e("Mira", "未签到");
                this.outer.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
        }

    }
}
