/*
 * Ignore-button handler. It moves the entry from scanResults into ignoredEntries, which
 * refreshList and uninstall-all later subtract, then redraws the list and switches to the empty
 * layout once nothing is left.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.view.View;

import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;

class ScanFinishedActivity$MyFinishAdapter$3
  implements View.OnClickListener
{
  final ScanFinishedActivity$MyFinishAdapter adapter;
  private final InstallAPKEntry entry;

  ScanFinishedActivity$MyFinishAdapter$3(ScanFinishedActivity$MyFinishAdapter adapter, InstallAPKEntry entry)
  {
    this.adapter = adapter;this.entry = entry;
  }

  @Override
  public void onClick(View v)
  {
    this.adapter.activity.ignoredEntries.add(this.entry);
    this.adapter.activity.scanResults.remove(this.entry);
    this.adapter.activity.adapter.setEntries(this.adapter.activity.scanResults);
    this.adapter.activity.adapter.notifyDataSetChanged();
    if (this.adapter.activity.scanResults.size() == 0)
      this.adapter.activity.showEmptyState();
  }
}
