/*
 * Keeps one inflated row's views so a recycled row is rebound without looking them up again.
 */
package com.zalbefen.mobileguard.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

class BuyPacketFlowAdapter$ViewHolder {
	TextView headerText, titleText, flowText, buyButton;
	RadioButton radioButton0, radioButton1;
	RadioGroup radioGroup;
	final BuyPacketFlowAdapter adapter;

	BuyPacketFlowAdapter$ViewHolder(BuyPacketFlowAdapter adapter) {
		this.adapter = adapter;
	}
}
