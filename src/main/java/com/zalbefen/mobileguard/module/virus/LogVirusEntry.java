package com.zalbefen.mobileguard.module.virus;

/**
 * 一次扫描的日志(LogTable 的一行)
 */
public class LogVirusEntry {
	public int id;
	/** 发现的病毒数 */
	public int bugCount;
	/** 扫描方式 */
	public String logType;
	/** 扫描时间 */
	public String times;
	/** 未处理的病毒数 */
	public int clearCount;
	/** 列表中是否收起 */
	public boolean collapsed = true;
}
