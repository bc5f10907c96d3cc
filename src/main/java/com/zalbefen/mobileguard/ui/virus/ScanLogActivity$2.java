package com.zalbefen.mobileguard.ui.virus;

import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.support.DialogFactory;

class ScanLogActivity$2 implements android.view.View.OnClickListener
{
    final ScanLogActivity activity;

    public void onClick(View v)
    {
        if(activity.virusCount == 0)
        {
            Toast.makeText(activity.getApplicationContext(), activity.getString(2131624917).toString(), 0).show();
        } else
        {
            if(activity.dialogShowing)
                return;
            activity.dialogShowing = true;
            DialogFactory factory = new DialogFactory(activity);
            factory.setTitle(2131624334);
            factory.setMessage(2131625651);
            factory.setButton(2131493487, new ScanLogActivity$2$1(this, factory));
            factory.setButton(2131493488, new ScanLogActivity$2$2(this, factory));
            factory.setOnDismissListener(new ScanLogActivity$2$3(this));
            factory.show();
        }
    }

    ScanLogActivity$2(ScanLogActivity scanlogactivity)
    {
        super();
        activity = scanlogactivity;
    }
}
