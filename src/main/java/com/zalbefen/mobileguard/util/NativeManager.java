/*
 * Loads the native library "cryfile" once, when the class is first initialized.
 */
package com.zalbefen.mobileguard.util;

/**
 * Desc:本地方法
 */
public class NativeManager {
	static {
		System.loadLibrary("cryfile");
	}
}
