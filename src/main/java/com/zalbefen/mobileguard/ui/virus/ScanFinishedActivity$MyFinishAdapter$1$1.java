/*
 * Callback for the MD5 detail query sent when a row is expanded. A non-null response is cached in
 * the activity's serverResponse and parsed into serverEntries, so later expansions read from the
 * cache instead of querying again. The expanded entry takes the summary of the server entry with
 * the same path, and that summary is shown in the row's description. A null response stores a
 * fixed error text as the summary instead, and a JSON parse failure is only printed.
 */
package com.zalbefen.mobileguard.ui.virus;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;

import org.json.JSONException;

class ScanFinishedActivity$MyFinishAdapter$1$1
  implements NetworkAsyncTask.NetworkCallback
{
  final ScanFinishedActivity$MyFinishAdapter$1 listener;

  ScanFinishedActivity$MyFinishAdapter$1$1(ScanFinishedActivity$MyFinishAdapter$1 listener)
  {
    this.listener = listener;
  }

  @Override
  public void onResult(Object response) {
    if (response != null) {
      this.listener.adapter.activity.serverResponse = response;
      try {
        this.listener.adapter.activity.serverEntries = JsonParser
            .parseInstallApkList(response, this.listener
                .adapter.activity.getApplicationContext());
        for (InstallAPKEntry entry : this.listener.adapter.activity.serverEntries)
        {
          if (this.listener.entry.path.equals(entry.path)) {
            this.listener.entry.summary = entry.summary;
          }
        }
        this.listener.descText
            .setText(this.listener.entry.summary);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      this.listener.entry.summary = "网络错误！";
      this.listener.descText
          .setText(this.listener.entry.summary);
    }
  }
}
