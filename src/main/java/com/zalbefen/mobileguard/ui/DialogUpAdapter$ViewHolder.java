/*
 * Holds the text view of one adapter row, stored on the row as its tag.
 */
package com.zalbefen.mobileguard.ui;

import android.widget.TextView;

class DialogUpAdapter$ViewHolder
{
  TextView textView;
  final DialogUpAdapter adapter;

  DialogUpAdapter$ViewHolder(DialogUpAdapter adapter)
  {
    this.adapter = adapter;
  }
}
