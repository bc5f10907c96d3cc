/*
 * Mutable holder for one reported message's sender, text, title, URL, numeric type and timestamp.
 */
package com.zalbefen.mobileguard.module.web;

public class MessageReport {

	public String sender;
	public String content;
	public String title;
	public String url;
	public int type;
	public long timestamp;
}
