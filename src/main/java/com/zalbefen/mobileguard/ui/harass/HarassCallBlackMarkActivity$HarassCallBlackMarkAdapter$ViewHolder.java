/*
 * Holds the icon, time and number views of one inflated call-list row, stored as the row's tag so
 * the adapter can reuse them without new lookups.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.widget.ImageView;
import android.widget.TextView;

class HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter$ViewHolder {
    final HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter owner;

    HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter$ViewHolder(HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter adapter) {
        super();
        owner = adapter;

    }

    ImageView icon;
    TextView timeText;
    TextView numberText;
}
