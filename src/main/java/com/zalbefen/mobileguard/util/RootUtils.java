/*
 * Declares one private static int set to -1 and no methods.
 */
package com.zalbefen.mobileguard.util;

public class RootUtils {
	private static int rootStatus = -1;
}
