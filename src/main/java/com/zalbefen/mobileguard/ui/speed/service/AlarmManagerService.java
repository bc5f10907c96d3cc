package com.zalbefen.mobileguard.ui.speed.service;

/**
 * Holds whether another wifi scan is wanted; ScanBroadcastReceive sets it.
 */
public class AlarmManagerService {
	public static boolean wifiScanScheduled = false;
}
