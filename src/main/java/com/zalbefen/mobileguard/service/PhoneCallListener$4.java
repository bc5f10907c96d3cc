/*
 * Right-button handler of the long-call dialog: it only dismisses that dialog when it is non-null
 * and showing.
 */
package com.zalbefen.mobileguard.service;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class PhoneCallListener$4 implements View.OnClickListener {
    final PhoneCallListener listener;
    final DialogFactory dialog;

    PhoneCallListener$4(PhoneCallListener listener, DialogFactory dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
