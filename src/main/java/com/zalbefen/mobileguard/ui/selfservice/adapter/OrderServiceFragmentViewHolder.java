/*
 * Holds one service row's name, cancel label and bill tag views for reuse.
 */
package com.zalbefen.mobileguard.ui.selfservice.adapter;

import android.widget.TextView;

class OrderServiceFragmentViewHolder {
    TextView nameText; // 内容
    TextView cancelText;
    TextView billTagText;
}
