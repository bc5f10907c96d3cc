package com.zalbefen.mobileguard.module.web;

/**
 * A phone number reported to the cloud with its report type and an optional text.
 */
public class NumberReport {

	public String address;
	public int type;
	public String content;

	public NumberReport(String address, int type, String content) {
		this.address = address;
		this.type = type;
		this.content = content;
	}
}
