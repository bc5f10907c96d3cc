/*
 * Confirm-button handler for batch delete: it asks FileUtil to delete each checked entry's file
 * and records the entry in deletedEntries. It then drops those entries from the list, clears the
 * selection and closes the dialog.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.view.View;

import com.zalbefen.mobileguard.module.softmanager.SoftEntry;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.FileUtil;

class ConfirmDeleteListener implements View.OnClickListener{
    final SoftUnApkActivity activity;
    final DialogFactory dialog;

    ConfirmDeleteListener(SoftUnApkActivity activity,DialogFactory dialog){
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        for (SoftEntry entry : activity.checkedEntries) {
            FileUtil.deleteFile(entry.sourceDir);
            // The entry is recorded whatever deleteFile reports, because its result is not read.
            activity.deletedEntries.add(entry);
        }
        // deletedEntries is not reset here, so it also holds earlier batches; removing those again
        // changes nothing.
        activity.entries.removeAll(activity.deletedEntries);
        activity.adapter.setEntries(activity.entries);
        // The fragment's onClick set checkedEntries to the adapter's selectedEntries list, so this
        // also clears the adapter's selection.
        activity.checkedEntries.clear();
        activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
