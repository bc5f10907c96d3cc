/*
 * Clear-button handler for the scan log screen. With no entries it shows a short toast. Otherwise
 * it opens one confirmation dialog whose left button clears the logs and whose middle button
 * cancels.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.DialogFactory;

class ScanLogActivity$2 implements android.view.View.OnClickListener
{
    final ScanLogActivity activity;

    public void onClick(View v)
    {
        if(activity.virusCount == 0)
        {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.no_record).toString(), Toast.LENGTH_SHORT).show();
        } else
        {
            // dialogShowing blocks a second dialog on repeated taps; it is set before the dialog
            // is shown and is reset only by the dismiss listener.
            if(activity.dialogShowing)
                return;
            activity.dialogShowing = true;
            DialogFactory factory = new DialogFactory(activity);
            factory.setTitle(R.string.app_name);
            factory.setMessage(R.string.virus_clearlog_context);
            factory.setButton(R.id.dialog_left_button, new ScanLogActivity$2$1(this, factory));
            factory.setButton(R.id.dialog_middle_button, new ScanLogActivity$2$2(this, factory));
            factory.setOnDismissListener(new ScanLogActivity$2$3(this));
            factory.show();
        }
    }

    ScanLogActivity$2(ScanLogActivity activity)
    {
        super();
        this.activity = activity;
    }
}
