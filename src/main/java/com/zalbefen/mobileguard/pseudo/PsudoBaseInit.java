/*
 * Loads the psudo-init native library once, when the class is initialised.
 */
package com.zalbefen.mobileguard.pseudo;

import android.util.Log;

/**
 * JNI接口调用类
 */
public class PsudoBaseInit {

	static {
		try {
			System.loadLibrary("psudo-init");
		} catch (Exception e) {
			Log.d(PsudoBaseInit.class.getSimpleName(), e.toString());
		}
	}


}
