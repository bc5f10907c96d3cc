/*
 * Caches one popup row's icon and title views for PopupWindowAdapter, and keeps the adapter that
 * created it.
 */
package com.zalbefen.mobileguard.ui.applinmanager.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class PopupWindowAdapter$viewHolder
{
  ImageView iconView;
  TextView titleText;
  final PopupWindowAdapter adapter;

  public PopupWindowAdapter$viewHolder(PopupWindowAdapter adapter)
  {
    this.adapter = adapter;
  }
}
