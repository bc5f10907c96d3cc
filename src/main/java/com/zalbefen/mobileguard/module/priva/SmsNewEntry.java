/*
 * Five private fields and no accessors; toString prints count, name, body, number and date in that
 * order.
 */
package com.zalbefen.mobileguard.module.priva;

/**
 * 隐私短信信息新的实体 bean
 */
public class SmsNewEntry {
	private int count;
	private String name;
	private String body;
	private String number;
	private long date;
	@Override
	public String toString() {
		return "SmsNewEntry [count=" + count + ", name=" + name + ", body="
				+ body + ", number=" + number + ", date=" + date + "]";
	}
	
	
}
