package com.zalbefen.mobileguard.util;

import android.content.Context;

import com.zalbefen.mobileguard.communicate.FunctionRecordItem;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;

import java.util.Collections;

/**
 * 用户功能记录: reports each use of a function to the server (function code and time, UUID 84).
 */
public class FunctionUsageUtils {

	private static FunctionUsageUtils instance;
	private final Context context;

	private FunctionUsageUtils(Context context) {
		this.context = context.getApplicationContext();
	}

	public static FunctionUsageUtils getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new FunctionUsageUtils(context);
		}
		return instance;
	}

	private void recordUsage(int function) {
		FunctionRecordItem item = new FunctionRecordItem();
		item.type = function;
		item.time = System.currentTimeMillis();
		try {
			NetworkUtils.getInstance(context).reportFunctionRecords(Collections.singletonList(item),
					new NetworkAsyncTask.NetworkCallback() {
						@Override
						public void onResult(Object result) {
							LogUtil.debug("FunctionUsage", "reported " + item.type + ": " + result);
						}
					});
		} catch (Exception e) {
			LogUtil.logException("FunctionUsage", e);
		}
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
