/*
 * Handles a network reply for AnalyzeTask. It saves the reply's "Message-body" JSON array on the
 * task, then passes the array's first object to the task callback with flag false. An empty array
 * or any parsing exception reports true with null instead. A null response triggers no callback.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnalyzeTask$1 implements NetworkAsyncTask.NetworkCallback {
	AnalyzeTask task;

	@Override
	public void onResult(Object response) {
		if (response != null)
		{
			try
			{
				task.messageBody = new JSONObject(response.toString()).getJSONArray("Message-body");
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
				
			}
			catch (Exception e) {
				e.printStackTrace();
				task.callback.onAnalysisResult(true, null);
			}
		}
	}
}
