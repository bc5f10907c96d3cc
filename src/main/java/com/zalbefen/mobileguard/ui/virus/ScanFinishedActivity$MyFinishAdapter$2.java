/*
 * Detail-button handler: it opens ScanResultVirusDetailActivity with request code 1. It passes the
 * clicked entry in a Bundle under "entitys", together with the activity's whole scanResults list
 * and its md5List. The activity's onActivityResult then applies whatever that screen reports back.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;

class ScanFinishedActivity$MyFinishAdapter$2
  implements View.OnClickListener
{
  final ScanFinishedActivity$MyFinishAdapter adapter;
  private final InstallAPKEntry entry;

  ScanFinishedActivity$MyFinishAdapter$2(ScanFinishedActivity$MyFinishAdapter adapter, InstallAPKEntry entry)
  {
    this.adapter = adapter;this.entry = entry;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, ScanResultVirusDetailActivity.class);

    Bundle bundle = new Bundle();
    bundle.putParcelable("entity", this.entry);
    intent.putExtra("entitys", bundle);
    intent.putParcelableArrayListExtra("eventList", this.adapter.activity.scanResults);

    intent.putStringArrayListExtra("listmd5", this.adapter.activity.md5List);
    this.adapter.activity.startActivityForResult(intent, 1);
  }
}
