package com.zalbefen.mobileguard.ui.traffic;

import org.json.JSONObject;

/**
 * Callback of RealtimeTask: loadData gives the request body before the request, updateData gets
 * the first object of the reply (null on failure).
 */
public interface IRealtime {
	JSONObject loadData(int type);

	void updateData(int type, JSONObject data);
}
