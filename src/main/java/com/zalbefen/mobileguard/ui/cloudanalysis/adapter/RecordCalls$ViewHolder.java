/*
 * Caches the check box and four text views of one call-record row, so RecordCalls can refill a
 * recycled row without searching its views again.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class RecordCalls$ViewHolder
{
  public android.widget.CheckBox checkBox;
  public TextView numberView;
  public TextView titleView;
  public TextView timeView;
  public TextView extraView;
  final RecordCalls adapter;

  RecordCalls$ViewHolder(RecordCalls recordCalls)
  {
    this.adapter = recordCalls;
  }
}
