/*
 * Stores the Context given at construction and declares no methods.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;

public class PackageUtil {

	private Context context;

	public PackageUtil(Context context) {
		this.context = context;
	}
}
