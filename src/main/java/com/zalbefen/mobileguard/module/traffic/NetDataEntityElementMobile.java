/*
 * Supplies a snapshot of the cellular byte and packet counters from TrafficStats as a
 * NetDataEntity for the traffic monitoring library.
 */
package com.zalbefen.mobileguard.module.traffic;

import android.net.TrafficStats;

import com.tencent.tmsecure.module.network.NetDataEntity;
import com.tencent.tmsecure.module.network.NetDataEntityFactory;

/*************************************************************************************************************************
 * 
 * 流量监控基本格式
 * 
 * 通过 TrafficStats 读取 mobile 流量
 * 
 * 
 *******************************************************************************
 *                                                                             *
 *                                                                                  */


public class NetDataEntityElementMobile implements NetDataEntityFactory{
	
	/**
	 * configManager 配置信息保存
	 */
    private TrafficConfigManager configManager;
    
    public NetDataEntityElementMobile(){    
    	/**
    	 * 获取单例模式配置信息
    	 */
    	configManager =TrafficConfigManager.getInstance();
    }

	@Override
	public NetDataEntity getNetDataEntity() {
				
		NetDataEntity netDataEntity = new NetDataEntity();
		
		// These values are cumulative since boot, not per call, so usage comes from subtracting an
		// earlier snapshot. On devices without support, TrafficStats returns UNSUPPORTED (-1).
		netDataEntity.mReceiver = TrafficStats.getMobileRxBytes();
		netDataEntity.mReceiverPks = TrafficStats.getMobileRxPackets();
		// mTranslate and mTranslatePks hold the transmit side, while mReceiver and mReceiverPks
		// hold the receive side.
		netDataEntity.mTranslate = TrafficStats.getMobileTxBytes();
		netDataEntity.mTranslatePks = TrafficStats.getMobileTxPackets();
		
		return netDataEntity;
	}

}
