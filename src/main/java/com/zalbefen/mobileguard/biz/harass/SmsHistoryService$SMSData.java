/*
 * Plain holder for one inbox row's columns; SmsHistoryService fills it by column name and then
 * copies it into SmsEntry objects.
 */
package com.zalbefen.mobileguard.biz.harass;

class SmsHistoryService$SMSData {

	public String address;

	public String body;

	public String person;

	public long date;//日期 毫秒

	public String subject;

	public int reportState;

	public String serviceCenter;//service_center 号码

	public int status;

	public long threadId;

	public int locked;

	public int protocol;

	public int replyPathPresent;

}
