/*
 * Wraps android Log in static methods that write only after setup enables them and only at levels
 * at or above logLevel. The *Message helpers and logException use one fixed tag.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.util.Log;

/**
 * Log 辅助类
 */
public class LogUtil {
	private static boolean initialized=true;
	/**
	 * Levels are verbose 0, debug 1, info 2, warn 3 and error 4. Each method logs when its number
	 * is at least logLevel, so 0 lets every level through.
	 */
	private static int logLevel = 0;
	private static Context appContext = null;
	/**
	 * False until setup passes true; while it is false, every method returns without logging.
	 */
	private static boolean enabled = false;

	public static void setContext(Context appContext) {
		LogUtil.appContext = appContext;
	}
	
	/**
	 * 控制log
	 */
	public static void setup(Context context,boolean enabled) {
		LogUtil.setContext(context);
		LogUtil.enabled = enabled;
	}
	public static void debug(String tag, String info) {
		if (!enabled) {
			return;
		}
		if (1 >= logLevel) {
			Log.d(tag, info);
		}
	}

	public static void errorMessage(String info) {
		error("yidong", info);
	}

	public static void infoMessage(String info) {
		info("yidong", info);
	}

	public static void debugMessage(String info) {
		debug("yidong", info);
	}

	public static void logException(String tag, Exception e){
		if(!enabled){
			return;
		}
		
		// A null tag still concatenates, giving text such as "null: " followed by the exception's
		// text.
		String logString = "";
		if(e==null)
			logString= tag+": null"; 
		else 
		    logString= tag +": "+e.toString();
		errorMessage(logString);
	}

	public static void verbose(String tag, String info) {
		if (!enabled) {
			return;
		}
		if (0 >= logLevel) {
			Log.v(tag, info);
		}
	}

	public static void info(String tag, String info) {
		if (!enabled) {
			return;
		}
		if (2 >= logLevel) {
			Log.i(tag, info);
		}
	}

	public static void warn(String tag, String info) {
		if (!enabled) {
			return;
		}
		if (3 >= logLevel) {
			Log.w(tag, info);
		}
	}

	public static void error(String tag, String info) {
		if (!enabled) {
			return;
		}

		if (4 >= logLevel) {
            if(info!=null){
                Log.e(tag, info);
            } else{
                Log.e("yidong", "info null");
            }
		}
	}

	public static void e(String tag, String info) {
		error(tag, info);
	}

	public static void logError(String tag, Exception e) {
		logException(tag, e);
	}
}
