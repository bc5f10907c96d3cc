/*
 * Left-button handler of the long-call dialog. It closes that dialog and opens a second list
 * dialog of pick_contact_way choices. Clicks in that list go to PhoneCallListener$3$1, which reads
 * the number from this handler and dismisses the new dialog.
 */
package com.zalbefen.mobileguard.service;

import android.view.View;
import android.view.WindowManager;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.DialogFactory;

class PhoneCallListener$3 implements View.OnClickListener {
    final PhoneCallListener listener;
    final DialogFactory dialog;
    final String number;

    PhoneCallListener$3(PhoneCallListener listener, DialogFactory dialog, String number) {
        this.listener = listener;
        this.dialog = dialog;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        DialogFactory listDialog = new DialogFactory(listener.context);
        // The list appears over other apps from a non-activity context, like the dialog that
        // opened it.
        listDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        listDialog.setTitle(listener.context.getString(R.string.pick));
        listDialog.showListItems(listener.context.getResources().getStringArray(R.array.pick_contact_way),
                new PhoneCallListener$3$1(this, listDialog));
        listDialog.show();
    }
}
