/*
 * Same handling as the first callback: a non-null reply is parsed as a JSON object, and its
 * "Message-body" array is saved on the task.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnalyzeTask$2 implements NetworkAsyncTask.NetworkCallback {
	AnalyzeTask task;

	@Override
	public void onResult(Object response) {
		if (response != null) {
			try {
				task.messageBody = new JSONObject(response.toString()).getJSONArray("Message-body");
					// flag true with null json means there is no result. The outer catch also
					// reaches this outcome for unparsable text or a missing key, because
					// getJSONArray throws rather than returning null.
					if ((task.messageBody == null) || (task.messageBody.length() <= 0)) {
						task.callback.onAnalysisResult(true, null);
						return;
					} else {
						try {
							task.callback.onAnalysisResult(false, task.messageBody.getJSONObject(0));
							return;
						} catch (JSONException e) {
							e.printStackTrace();
							task.callback.onAnalysisResult(true, null);
						}

					}

				} catch (Exception e) {
				e.printStackTrace();
				task.callback.onAnalysisResult(true, null);
			}
		}
	}
}
