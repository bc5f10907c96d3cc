/*
 * Handles the reply to the flow-usage query started by UerFlowTeleSelectUtil.requestCalibration.
 * The TrafficCalibrationEntity from JsonParser.parseGprsCalibration goes to the Handler as what 5
 * only when three things hold: it is non-null, its status is "0" and getTotal() is non-null. Every
 * other outcome sends an empty what 6.
 */
package com.zalbefen.mobileguard.ui.home;

import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.module.traffic.TrafficCalibrationEntity;
import com.zalbefen.mobileguard.util.LogUtil;

class UerFlowTeleSelectUtil$2 implements NetworkAsyncTask.NetworkCallback {

    final UerFlowTeleSelectUtil util;

    final Handler handler;

    UerFlowTeleSelectUtil$2(UerFlowTeleSelectUtil uerFlowTeleSelectUtil, Handler handler) {
        this.util = uerFlowTeleSelectUtil;
        this.handler = handler;
    }

    @Override
    public void onResult(Object json) {
        // Unlike the balance callback, this compares the object itself with "null", so only a
        // String equal to exactly "null" matches here. An empty reply is left to the parser.
        if (json == null || "null".equals(json)) {
            this.handler.sendEmptyMessage(6);
            return;
        }
        // Any exception, including a parse failure, is printed and then maps to what 6.
        try {
            TrafficCalibrationEntity entity = JsonParser.parseGprsCalibration(json);
            if (entity != null) {
                LogUtil.e("Mira", "jiaozhun---246" + entity.toString());
            }

            if (entity != null && "0".equals(entity.getStatus()) && entity.getTotal() != null) {
                Message calibration = new Message();
                calibration.what = 5;
                calibration.obj = entity;
                this.handler.sendMessage(calibration);
            } else {
                this.handler.sendEmptyMessage(6);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.handler.sendEmptyMessage(6);
        }
    }
}
