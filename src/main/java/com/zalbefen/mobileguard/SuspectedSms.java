/*
 * Holds the data for one suspected message that SuspectSmsDialog shows.
 */
package com.zalbefen.mobileguard;

public class SuspectedSms {

	public String address;
	public String body;
	public String status;
	public long timestamp;
	public String name;
	public String date;

}
