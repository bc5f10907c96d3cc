/*
 * Serializable pair of a ping's packet-loss percentage and average delay, both kept as the text
 * parsed from ping output.
 */
package com.zalbefen.mobileguard.ui.speed;

import java.io.Serializable;

public class PingEntry implements Serializable {
	public String packetLoss;

	/** 平均
	 * 
	 */
	public String delay;

	public PingEntry() {

	}

	public PingEntry(String packetLoss, String delay) {
		super();
		this.packetLoss = packetLoss;
		this.delay = delay;
	}


}
