/*
 * Saves the radio choice for one product. Switching to the first button stores "0" and switching
 * to the second stores "1" under the product's preference key. The adapter reads that key back
 * when it rebinds the row and when the buy button builds its request.
 */
package com.zalbefen.mobileguard.adapter;

import android.content.Context;
import android.widget.RadioGroup;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.traffic.RadioSharedPreferences;

class BuyPacketFlowAdapter$1 implements RadioGroup.OnCheckedChangeListener {
	final BuyPacketFlowAdapter adapter;
	final String productId;

	BuyPacketFlowAdapter$1(BuyPacketFlowAdapter adapter, String productId) {
		this.adapter = adapter;
		this.productId = productId;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// Any other checked id returns without saving anything.
		default:
			return;
		case R.id.radiobutton0:
			RadioSharedPreferences zeroPreferences = this.adapter.preferences;
			Context zeroContext = this.adapter.context;
			String zeroKey = this.productId;
			zeroPreferences.saveString(zeroContext, zeroKey, "0");
			return;
		// This case falls out of the switch into the shared save below, which writes "1".
		case R.id.radiobutton1:
		}
		RadioSharedPreferences onePreferences = this.adapter.preferences;
		Context oneContext = this.adapter.context;
		String oneKey = this.productId;
		onePreferences.saveString(oneContext, oneKey, "1");
	}
}
