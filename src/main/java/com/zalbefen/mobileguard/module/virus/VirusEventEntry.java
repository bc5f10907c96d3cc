package com.zalbefen.mobileguard.module.virus;

/**
 * 病毒事件实体类
 * 
 */
public class VirusEventEntry {

	/**
	 *监听名称
	 */
	public String eventName;
	/**
	 * 监听的值
	 */
	public String eventValue;
}
