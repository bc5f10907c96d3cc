package mobile.security.utils;

import com.zalbefen.mobileguard.util.LogUtil;

/**
 * The engine's log: LogUtil's, under the names the engine calls.
 */
public class Log extends LogUtil {

	public static void d(String tag, String info) {
		debug(tag, info);
	}

	public static void debug(String info) {
		debugMessage(info);
	}
}
