package com.zalbefen.mobileguard.ui.cloudanalysis;

import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnalyzeTask$1 implements NetworkAsyncTask.NetworkCallback {
	AnalyzeTask task;

	@Override
	public void onResult(Object paramObject) {
		// A null response reaches the callback with nothing.
		if (paramObject != null)
		{
			try
			{
				JSONObject localJSONObject = new JSONObject(paramObject.toString());
				task.messageBody = localJSONObject.getJSONArray("Message-body");
				// An empty "Message-body" reports true with no data. Otherwise only the first
				// element is passed, with false.
				if ((task.messageBody == null) || (task.messageBody.length() <= 0)) {
					task.callback.onAnalysisResult(true, null);
					return;
				} else {
					try {
						JSONObject	localJSONObject2 = task.messageBody.getJSONObject(0);
						task.callback.onAnalysisResult(false, localJSONObject2);
						return;
					} catch (JSONException e) {
						e.printStackTrace();
						task.callback.onAnalysisResult(true, null);
					}

				}
				
			}
			catch (Exception localException) {
				localException.printStackTrace();
				task.callback.onAnalysisResult(true, null);
			}
		}
	}
}
