/*
 * Caches the category, name and info text views of one detail row.
 */
package com.zalbefen.mobileguard.ui.selfservice.adapter;

import android.widget.TextView;

class OrderServiceDetailViewHolder {
    TextView categoryText ;
    TextView nameText ;
    TextView infoText ;
}
