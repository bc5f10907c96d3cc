/*
 * Seven private fields with no accessors; toString, the only method, prints every field under the
 * label SmsEntry.
 */
package com.zalbefen.mobileguard.module.priva;

/**
 * 隐私短信信息实体bean
 */
public class PrivaSmsEntry {
	private String number;
	private String name;
	private long date;
	
	private String body;
	
	private int read;
	
	private int status;
	
	private int type;

	@Override
	public String toString() {
		return "SmsEntry [number=" + number + ", name=" + name + ", date="
				+ date + ", body=" + body + ", read=" + read + ", status="
				+ status + ", type=" + type + "]";
	}
	
	
}
