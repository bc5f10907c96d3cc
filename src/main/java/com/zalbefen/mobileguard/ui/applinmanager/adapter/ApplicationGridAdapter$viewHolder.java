/*
 * Holds one grid cell's icon, padded layout and name views, so ApplicationGridAdapter can rebind
 * recycled cells without lookups.
 */
package com.zalbefen.mobileguard.ui.applinmanager.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ApplicationGridAdapter$viewHolder
{
  ImageView iconView;
  LinearLayout layout;
  TextView nameText;
  final ApplicationGridAdapter adapter;

  public ApplicationGridAdapter$viewHolder(ApplicationGridAdapter adapter)
  {
    this.adapter = adapter;
  }
}
