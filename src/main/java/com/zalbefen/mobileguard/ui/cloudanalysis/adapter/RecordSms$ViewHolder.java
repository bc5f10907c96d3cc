/*
 * Caches the check box and four text views of one SMS row, so RecordSms can refill a recycled row
 * without searching its views again.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class RecordSms$ViewHolder
{
  public android.widget.CheckBox checkBox;
  public TextView addressView;
  public TextView titleView;
  public TextView dateView;
  public TextView bodyView;
  final RecordSms adapter;

  RecordSms$ViewHolder(RecordSms recordSms)
  {
    this.adapter = recordSms;
  }
}
