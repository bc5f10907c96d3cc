/*
 * Confirm-button handler for the clear-logs dialog. It closes the dialog, deletes the stored virus
 * logs, reloads them from storage and binds a fresh adapter, so the list shows the cleared state.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.view.View;

import com.zalbefen.mobileguard.module.virus.EScanManager;
import com.zalbefen.mobileguard.support.DialogFactory;

class ScanLogActivity$2$1 implements android.view.View.OnClickListener
{
    final ScanLogActivity$2 cleanListener;
    final DialogFactory factory;

    public void onClick(View v)
    {
        factory.dismiss();
        EScanManager manager = new EScanManager(cleanListener.activity);
        manager.clearVirusLogs();
        // Reloading from storage keeps entries and virusCount in step with what is stored, and the
        // clear button tests virusCount for zero.
        cleanListener.activity.entries = manager.getVirusLogs();
        cleanListener.activity.virusCount = cleanListener.activity.entries.size();
        ScanLogActivity$LogAdapter adapter = new ScanLogActivity$LogAdapter(cleanListener.activity, cleanListener.activity.entries);
        cleanListener.activity.listView.setAdapter(adapter);
    }

    ScanLogActivity$2$1(ScanLogActivity$2 listener, DialogFactory dialogFactory)
    {
        super();
        cleanListener = listener;
        factory = dialogFactory;
    }
}
