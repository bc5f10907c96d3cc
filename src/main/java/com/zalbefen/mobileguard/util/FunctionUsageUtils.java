package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts how often each function is used, by its function code, in the preferences file
 * "FunctionUsage" (key "usage_" + code).
 */
public class FunctionUsageUtils {

	private static FunctionUsageUtils instance;
	private final SharedPreferences prefs;

	private FunctionUsageUtils(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("FunctionUsage", Context.MODE_PRIVATE);
	}

	public static FunctionUsageUtils getInstance(Context context) {
		if (instance == null) {
			instance = new FunctionUsageUtils(context);
		}
		return instance;
	}

	private void recordUsage(int code) {
		String key = "usage_" + code;
		prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).commit();
	}

	/** 标记短信 */
	public void recordUsage201() {
		recordUsage(201);
	}

	/** 标记电话 */
	public void recordUsage202() {
		recordUsage(202);
	}

	/** 手机杀毒: 扫描 (modeFlag 1) */
	public void recordUsage501() {
		recordUsage(501);
	}

	/** 手机杀毒: 扫描 (modeFlag 2) */
	public void recordUsage502() {
		recordUsage(502);
	}

	/** 手机杀毒: 查杀日志 */
	public void recordUsage503() {
		recordUsage(503);
	}
}
