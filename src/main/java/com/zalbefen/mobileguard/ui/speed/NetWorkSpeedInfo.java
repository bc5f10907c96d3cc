/*
 * Holds byte counters, a 1024 unit size and down/up counts.
 */
package com.zalbefen.mobileguard.ui.speed;

public class NetWorkSpeedInfo {


	public long rxBytes = 0;
	public long txBytes = 0;
	public long unitSize = 1024;
	public int downCount = 0;
	public int upCount = 0;

}
