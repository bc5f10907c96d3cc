package com.zalbefen.mobileguard.module.battery;

/**
 * 电池采集数据接口
 */
public interface IBatteryListener {
	/**
	 * 充电状态
	 * 
	 * @param current 充电状态码
	 * @param status 状态描述
	 */
	public void onChargeStatus(int current, String status);

	/**
	 * 获取电池电量
	 * 
	 * @param current 当前电量百分比 (level / scale * 100)
	 * @param level 当前电量
	 * @param scale 电池总电量
	 */
	public void onBatteryLevel(int current,int level,int scale);
}
