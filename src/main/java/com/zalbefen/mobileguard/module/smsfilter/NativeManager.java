/*
 * Loads the native library cryfile once, when this class is first initialized.
 */
package com.zalbefen.mobileguard.module.smsfilter;

public class NativeManager {
	
	static{
		//android 加载动态链接库
		System.loadLibrary("cryfile");
	}
}
