/*
 * Builds a wifi traffic snapshot by taking everything TrafficStats counts on all interfaces and
 * subtracting the cellular part. This is done for bytes and for packets, in each direction.
 */
package com.zalbefen.mobileguard.module.traffic;

import android.net.TrafficStats;

import com.tencent.tmsecure.module.network.NetDataEntity;
import com.tencent.tmsecure.module.network.NetDataEntityFactory;

/*************************************************************************************************************************
 * 
 * 流量监控基本格式
 * 
 * 通过 TrafficStats 读取 wifi 流量
 * 
 * @wifi 所有数据-mobile数据
 * 
 *******************************************************************************
 *                                                                             *
 *                                                                                  */


public class NetDataEntityElementWIFI implements NetDataEntityFactory{
	
	/**
	 * configManager 配置信息保存
	 */
    private TrafficConfigManager configManager;
    
    public NetDataEntityElementWIFI(){
    	/**
    	 * 获取单例模式配置信息
    	 */
    	configManager =TrafficConfigManager.getInstance();

    }

	@Override
	public NetDataEntity getNetDataEntity() {
		
		NetDataEntity netDataEntity = new NetDataEntity();
		
		// For example, a total of 10,000,000 received bytes with 3,000,000 on mobile gives an
		// mReceiver of 7,000,000. Any traffic that is not cellular is attributed to wifi here.
		netDataEntity.mReceiver		=	TrafficStats.getTotalRxBytes() -TrafficStats.getMobileRxBytes();
		netDataEntity.mReceiverPks	=	TrafficStats.getTotalRxPackets() - TrafficStats.getMobileRxPackets();
		netDataEntity.mTranslate	=	TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes();
		netDataEntity.mTranslatePks =	TrafficStats.getTotalTxPackets() - TrafficStats.getMobileTxPackets();
		
		return netDataEntity;
	}

}
