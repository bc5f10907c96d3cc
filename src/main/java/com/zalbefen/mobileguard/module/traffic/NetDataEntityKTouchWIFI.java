/*
 * Supplies wifi traffic for the same devices by reading the wlan0 row of /proc/net/dev through
 * NetPermm.readNetStats instead of using TrafficStats. It returns the counters as a NetDataEntity
 * and logs each one at verbose level.
 */
package com.zalbefen.mobileguard.module.traffic;

import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.module.network.NetDataEntity;
import com.tencent.tmsecure.module.network.NetDataEntityFactory;

/*************************************************************************************************************************
 * 
 * 针对天语Ktouch流量
 * 
 *******************************************************************************
 *                                                                             *
 *                                                                                  */


public class NetDataEntityKTouchWIFI implements NetDataEntityFactory{
	
	/**
	 * configManager 配置信息保存
	 */
    private TrafficConfigManager configManager;
    
    public NetDataEntityKTouchWIFI(){
    	/**
    	 * 获取单例模式配置信息
    	 */
    	configManager =TrafficConfigManager.getInstance();

    }

	@Override
	public NetDataEntity getNetDataEntity() {
		
		NetDataEntity netDataEntity = new NetDataEntity();
		
		// Any type other than mobile makes NetPermm parse the wlan0 row. The index mapping matches
		// the mobile variant: 0 and 1 are receive, 2 and 3 are transmit.
		long stats[] = NetPermm.readNetStats("wifi");
		
		netDataEntity.mReceiver =stats[0];
		netDataEntity.mReceiverPks = stats[1];
		netDataEntity.mTranslate = stats[2];
		netDataEntity.mTranslatePks = stats[3];
		
		LogUtil.verbose("traffic", "天语KTouch的WIfi流量数据 1:"+netDataEntity.mReceiver);
		LogUtil.verbose("traffic", "天语KTouch的WIfi流量数据 2:"+netDataEntity.mReceiverPks);
		LogUtil.verbose("traffic", "天语KTouch的WIfi流量数据 3:"+netDataEntity.mTranslate);
		LogUtil.verbose("traffic", "天语KTouch的WIfi流量数据 4:"+netDataEntity.mTranslatePks);
				
		return netDataEntity;
	}

}
