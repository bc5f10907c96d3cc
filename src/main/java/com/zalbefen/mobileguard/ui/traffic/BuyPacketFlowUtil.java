package com.zalbefen.mobileguard.ui.traffic;

import android.content.Context;

/**
 * Helper of the traffic-packet purchase list; BuyPacketFlowAdapter creates one per adapter.
 */
public class BuyPacketFlowUtil {
	private Context context;

	public BuyPacketFlowUtil(Context context) {
		this.context = context;
	}
}
