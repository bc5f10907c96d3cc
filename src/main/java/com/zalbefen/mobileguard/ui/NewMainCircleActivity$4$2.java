/*
 * Shows progress while optimizing. It displays remainingPercent plus progressStep, capped at 99,
 * gives the optimize button its in-progress label and keeps the button unclickable.
 */
package com.zalbefen.mobileguard.ui;

import android.os.Build;

class NewMainCircleActivity$4$2 implements Runnable {
    final NewMainCircleActivity$4 listener;

    NewMainCircleActivity$4$2(NewMainCircleActivity$4 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NewMainCircleActivity activity = listener.activity;
        // The long sum is cast to int. For example, 97 plus a step of 1 shows 98, while 98 plus 1
        // reaches 99 and takes the else branch.
        int remainingPercentNumber = (int) (activity.remainingPercent + activity.progressStep);
        if (remainingPercentNumber < 99) {
            activity.percentText.setText(remainingPercentNumber + "");
        } else {
            activity.percentText.setText("99");
        }
        // On this one model string, the text is forced to 99 whatever the sum was.
        if (Build.MODEL.equalsIgnoreCase("CoolPad8020+")) {
            activity.percentText.setText("99");
        }
        activity.optimizeButton.setText("正在优化..");
        activity.optimizeButton.setClickable(false);
    }
}
