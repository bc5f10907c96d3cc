/*
 * Checks on a worker thread whether ScriptHelper reports that commands can run as root. It stores
 * the integer result in the shared static hasRoot, saves it under the key "hasRoot" in a private
 * preferences file, and sets the application-wide debugging flag from it.
 */
package com.zalbefen.mobileguard.ui;

import android.content.Context;

import com.zalbefen.mobileguard.SecurityApplication;
import com.tencent.tmsecure.utils.ScriptHelper;

// 获取root权限
class NewMainCircleActivity$1 implements Runnable {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$1(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 检测用户是否授予root权限
        NewMainCircleActivity.hasRoot = ScriptHelper.canRunAtRoot();
        activity.getSharedPreferences("hasRoot", Context.MODE_PRIVATE).edit()
                .putInt("hasRoot", NewMainCircleActivity.hasRoot).commit();
        // Only a result of exactly 0 turns debugging on, and any other value turns it off.
        if (NewMainCircleActivity.hasRoot == 0) {
            SecurityApplication.isDebugging = true;
        } else {
            SecurityApplication.isDebugging = false;
        }
    }
}
