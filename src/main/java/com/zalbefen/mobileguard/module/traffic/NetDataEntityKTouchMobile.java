/*
 * Supplies cellular traffic for devices where it is read from /proc/net/dev instead of
 * TrafficStats. It takes the veth0 interface counters via NetPermm.readNetStats and packs them
 * into a NetDataEntity, logging each value at verbose level.
 */
package com.zalbefen.mobileguard.module.traffic;

import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.module.network.NetDataEntity;
import com.tencent.tmsecure.module.network.NetDataEntityFactory;

/*************************************************************************************************************************
 * 
 * 针对天语Ktouch流量，从 proc/net/dev 读取 mobile 流量
 * 
 ***********************************************************************************************************************
 *                                                                             								    
 *                                                                                  */


public class NetDataEntityKTouchMobile implements NetDataEntityFactory{
	
	/**
	 * configManager 配置信息保存
	 */
    private TrafficConfigManager configManager;
    
    public NetDataEntityKTouchMobile(){    
    	/**
    	 * 获取单例模式配置信息
    	 */
    	configManager =TrafficConfigManager.getInstance();
    }

	@Override
	public NetDataEntity getNetDataEntity() {
				
		NetDataEntity netDataEntity = new NetDataEntity();
		
		// The array order is received bytes, received packets, sent bytes, sent packets. All four
		// are zero when /proc/net/dev is missing or reading it throws an IOException.
		long stats[] = NetPermm.readNetStats("mobile");
		
		netDataEntity.mReceiver =stats[0];
		netDataEntity.mReceiverPks = stats[1];
		netDataEntity.mTranslate = stats[2];
		netDataEntity.mTranslatePks = stats[3];
		
		// The log entries numbered 1 to 4 follow the same array order: receive bytes, receive
		// packets, transmit bytes, transmit packets.
		LogUtil.verbose("traffic", "天语KTouch的Mobile流量数据 1:"+netDataEntity.mReceiver);
		LogUtil.verbose("traffic", "天语KTouch的Mobile流量数据 2:"+netDataEntity.mReceiverPks);
		LogUtil.verbose("traffic", "天语KTouch的Mobile流量数据 3:"+netDataEntity.mTranslate);
		LogUtil.verbose("traffic", "天语KTouch的Mobile流量数据 4:"+netDataEntity.mTranslatePks);
				
		return netDataEntity;
	}

}
