package mobile.security.utils;

import android.content.Context;

import org.json.JSONArray;

/**
 * The engine's connection helpers: util.HttpUtil's, under the names the engine calls.
 */
public class HttpUtil {

	private static HttpUtil instance;

	public static HttpUtil getInstance() {
		if (instance == null) {
			instance = new HttpUtil();
		}
		return instance;
	}

	public static boolean isMobileConnected(Context context) {
		return com.zalbefen.mobileguard.util.HttpUtil.isMobileConnected(context);
	}

	public static boolean isWifiConnected(Context context) {
		return com.zalbefen.mobileguard.util.HttpUtil.isWifiConnected(context);
	}

	/** Sends the request of the given UUID to the cloud server; its answer, or null. */
	public JSONArray sendRequest(Context context, int uuid, JSONArray body) {
		return com.zalbefen.mobileguard.util.HttpUtil.getInstance().requestJsonArray(context, uuid, body);
	}
}
