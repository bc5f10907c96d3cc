/*
 * Cancel-button handler for the clear-logs dialog: it only dismisses the dialog and leaves the
 * stored logs and the list untouched.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class ScanLogActivity$2$2 implements android.view.View.OnClickListener
{
    final ScanLogActivity$2 cleanListener;
    final DialogFactory factory;

    public void onClick(View v)
    {
        factory.dismiss();
    }

    ScanLogActivity$2$2(ScanLogActivity$2 listener, DialogFactory dialogFactory)
    {
        super();
        cleanListener = listener;
        factory = dialogFactory;
    }
}
