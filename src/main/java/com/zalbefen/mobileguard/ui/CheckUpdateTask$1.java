/*
 * A single listener serves both update-dialog buttons. The left one starts a DownLoadTask for the
 * task's URL and size and marks UpdateActivityOld as downloading. The right one clears the
 * progress and the flag. Either button closes the dialog.
 */
package com.zalbefen.mobileguard.ui;

import android.util.Log;
import android.view.View;

import com.zalbefen.mobileguard.R;

class CheckUpdateTask$1 implements View.OnClickListener {
    final CheckUpdateTask task;

    CheckUpdateTask$1(CheckUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_left_button:
                Log.i("Moss", "downUrl==" + task.downloadUrl);
                // fileSize is the parsed Size, which handleProgress checked is above 0 before
                // showing this dialog.
                new DownLoadTask(task.activity, task.fileSize).execute(new String[]{task.downloadUrl});
                UpdateActivityOld.showMessageAndDismiss(task.activity, "正在启动下载...");
                UpdateActivityOld.isDownloading = true;
                task.dialog.dismiss();
                break;
            case R.id.dialog_right_button:
                UpdateActivityOld.dismissProgress(task.activity, "");
                UpdateActivityOld.isDownloading = false;
                task.dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
