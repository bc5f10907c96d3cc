/*
 * Clears the fragment's dialogShowing flag when the delete dialog closes, so the next delete tap
 * may open a new dialog.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener{
    final SoftUnApkActivity activity;

    DialogDismissListener(SoftUnApkActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.dialogShowing = false;
    }
}
