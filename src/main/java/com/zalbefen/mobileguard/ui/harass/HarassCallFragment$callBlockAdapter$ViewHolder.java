/*
 * Holds the child views of one call-list row, so getView looks them up once per inflated row and
 * reuses them when that row is recycled for another position.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HarassCallFragment$callBlockAdapter$ViewHolder {
	
	final HarassCallFragment$callBlockAdapter adapter;
	
	//条目展开后的操作按钮，以及条目本身的布局
	LinearLayout layoutDelete;
	LinearLayout layoutBlock;
	LinearLayout layoutCall;
	LinearLayout layoutItem;
	//显示得条目(红点+电话号码+时间)
	TextView tvNumber;
	TextView tvTime;
	TextView tvType;
	ImageView ivState;
	ImageView ivRemarked;
	LinearLayout layoutDetail;

	HarassCallFragment$callBlockAdapter$ViewHolder(HarassCallFragment$callBlockAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
