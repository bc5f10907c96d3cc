/*
 * Dismiss listener for the clear-logs dialog that resets the activity's dialogShowing flag, so the
 * clear button can open the dialog again.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.content.DialogInterface;

class ScanLogActivity$2$3 implements android.content.DialogInterface.OnDismissListener
{
    final ScanLogActivity$2 cleanListener;

    public void onDismiss(DialogInterface dialog)
    {
        cleanListener.activity.dialogShowing = false;
    }

    ScanLogActivity$2$3(ScanLogActivity$2 listener)
    {
        super();
        cleanListener = listener;
    }
}
