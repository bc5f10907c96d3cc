/*
 * Handles the reply to UserPointsManager.querySignStatus. An empty, null or "null" reply sends an
 * empty what 5. Otherwise the UserSignEntity from JsonParser.parseSignStatus is always attached as
 * obj: what 1 when its status is 1, what 2 for any other status. Unlike UserPointsManager$1$1, the
 * not-signed case here also carries the entity. Any exception while parsing sends nothing.
 */
package com.zalbefen.mobileguard.ui.home;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.util.LogUtil;

class UserPointsManager$2 implements NetworkAsyncTask.NetworkCallback {

    final UserPointsManager manager;

    final Handler handler;

    UserPointsManager$2(UserPointsManager userPointsManager, Handler handler) {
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
                UserSignEntity sign = JsonParser.parseSignStatus(json);
                // Only status 1 counts as signed. A status of 0, a negative value or any other
                // value takes the what 2 path.
                if (sign.status == 1) {
                    LogUtil.e("Mira", "已签到");
                    Message bean = new Message();
                    bean.what = 1;
                    bean.obj = sign;
                    this.handler.sendMessage(bean);
                } else {
                    LogUtil.e("Mira", "未签到");
                    Message bean = new Message();
                    bean.what = 2;
                    bean.obj = sign;
                    this.handler.sendMessage(bean);
                }
            } catch (Exception e) {
            }

        }
    }
