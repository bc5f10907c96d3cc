package com.zalbefen.mobileguard.util;

/**
 * 初始化数据的回调接口
 */

public interface IInitDataListener {
	/**
	 * 初始化结束
	 */
	public void onInitFinished();

	/**
	 * 初始化失败
	 * 
	 * @param msg
	 *            返回信息
	 */
	public void onInitFailed(String msg);
}
