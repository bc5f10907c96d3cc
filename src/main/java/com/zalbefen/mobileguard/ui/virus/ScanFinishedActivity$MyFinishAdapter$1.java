/*
 * Click handler for one result row that toggles the row's detail panel. Collapsing hides the
 * panel, clears the row background and restores the green arrow. Expanding shows the panel with a
 * red arrow and fills in the entry's summary. While the activity's serverResponse is null, the
 * handler sends md5List to NetworkUtils.queryMd5Details, and the callback writes the text when the
 * answer arrives. Once a response is cached, the summary is copied straight from serverEntries by
 * matching path.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;

import org.json.JSONException;

class ScanFinishedActivity$MyFinishAdapter$1
  implements View.OnClickListener
{
  final ScanFinishedActivity$MyFinishAdapter adapter;
  final View detailPanel;
  final View listItem;
  final ImageView arrow;
  final int position;
  final InstallAPKEntry entry;
  final TextView descText;

  ScanFinishedActivity$MyFinishAdapter$1(ScanFinishedActivity$MyFinishAdapter adapter, View detailPanel, View listItem, ImageView arrow, int position, InstallAPKEntry entry, TextView descText)
  {
    this.adapter = adapter;this.detailPanel = detailPanel;this.listItem = listItem;this.arrow = arrow;this.position = position;this.entry = entry;this.descText = descText;
  }

  @Override
  public void onClick(View v)
  {
    // A visible panel collapses; otherwise it expands.
    if (this.detailPanel.getVisibility() == View.VISIBLE) {
      this.detailPanel.setVisibility(View.GONE);
      this.listItem.setBackgroundColor(Color.parseColor("#00000000"));
      this.arrow.setImageResource(R.drawable.arrow_green);
    } else {
      this.arrow.setImageResource(R.drawable.icon_arrow_red);
      this.detailPanel.setVisibility(View.VISIBLE);

      // Only the last row selects itself on expanding, so the ListView scrolls to it; with 5 rows,
      // only position 4 takes this step.
      if (this.adapter.getCount() - 1 == this.position) {
        this.adapter.activity.resultList.setSelection(this.position);
      }

      // serverResponse stays null after a failed query, because the callback only sets it on a
      // non-null response, so the next expansion sends the request again.
      if (this.adapter.activity.serverResponse == null) {
        NetworkUtils networkUtils = NetworkUtils.getInstance(this.adapter.activity);
        try {
          networkUtils.queryMd5Details(this.adapter.activity
              .getApplicationContext(),
              this.adapter.activity.md5List,
              new ScanFinishedActivity$MyFinishAdapter$1$1(this));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // The selected background is applied at once, before the network answer arrives.
        this.listItem.setBackgroundResource(R.drawable.bg_item_finished_scanning_listitem_selected);
      } else {
        // When no server entry has a matching path, the entry keeps its earlier summary.
        for (InstallAPKEntry entry : this.adapter.activity.serverEntries) {
          if (this.entry.path.equals(entry.path)) {
            this.entry.summary = entry.summary;
          }
        }
        this.descText.setText(this.entry.summary);
        this.listItem.setBackgroundResource(R.drawable.bg_item_finished_scanning_listitem_selected);
      }
    }
  }
}
