/*
 * Click handler for the confirmation dialog's cancel button: it only dismisses the dialog, so the
 * checked entries and the list stay as they were.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class CancelListener implements View.OnClickListener{
    final SoftUnApkActivity activity;

    final DialogFactory dialog;

    CancelListener(SoftUnApkActivity activity,DialogFactory dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
