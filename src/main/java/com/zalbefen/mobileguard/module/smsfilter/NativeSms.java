/*
 * Loads the encryptionanddecryption native library when the class is initialized and exposes one
 * native call that takes keys and an SMS body.
 */
package com.zalbefen.mobileguard.module.smsfilter;

public class NativeSms {
	static {
		//android 加载动态链接库
		System.loadLibrary("encryptionanddecryption");
	}
	public static native String decodingDataFromJNI(String keys,String smsBody);
	
}
