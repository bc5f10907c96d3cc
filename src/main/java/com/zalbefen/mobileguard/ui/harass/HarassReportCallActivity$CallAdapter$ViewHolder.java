/*
 * Caches a row's number, time and flag views, stored as the row view's tag, so a recycled row
 * skips repeated findViewById lookups.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.widget.ImageView;
import android.widget.TextView;

class HarassReportCallActivity$CallAdapter$ViewHolder {

   HarassReportCallActivity$CallAdapter$ViewHolder(HarassReportCallActivity$CallAdapter adapter) {
      this.adapter = adapter;
   }

   final HarassReportCallActivity$CallAdapter adapter;

   public TextView numberText;
   public TextView timeText;
   public ImageView flagIcon;
}
