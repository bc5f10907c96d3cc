/*
 * Forwards a traffic-change broadcast to the owning SecurityService. It copies the month total,
 * today's usage and the month usage from TrafficConfigManager into a NetworkInfoEntity and passes
 * that on with the sender's listenerState flag. The only constructor takes the service, so this
 * receiver has to be created and registered from code.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.module.network.NetworkInfoEntity;

public class TrafficInfoChangedReceiver extends BroadcastReceiver {

	private SecurityService securityService;

	public TrafficInfoChangedReceiver(SecurityService securityService) {
		this.securityService = securityService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfoEntity info = new NetworkInfoEntity();
		TrafficConfigManager trafficConfig = TrafficConfigManager.getInstance();
		info.mTotalForMonth = trafficConfig.getTotalGprs();
		info.mUsedForDay = trafficConfig.getTempGprsUsedForDay();
		info.mUsedForMonth = trafficConfig.getStrGprsUsedForMonthData();
		LogUtil.debug("traffic", "onReceive ");
		// A missing listenerState extra counts as true.
		boolean listenerState = intent.getBooleanExtra("listenerState", true);
		LogUtil.debug("mira", "状态2" + listenerState);
		securityService.onNetworkChanged(info, listenerState);
	}
}
