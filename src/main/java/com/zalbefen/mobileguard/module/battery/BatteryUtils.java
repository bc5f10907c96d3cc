package com.zalbefen.mobileguard.module.battery;

/**
 * Holds only a private static level, initialised to zero, with no methods.
 */
public class BatteryUtils {
	private static int batteryLevel = 0;
}
