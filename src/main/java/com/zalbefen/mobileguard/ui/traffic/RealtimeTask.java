/*
 * Runs one server request off the UI thread and hands the first object of the JSON array reply to
 * an IRealtime callback. The caller passes the request type as the first execute argument, and
 * request stores it so that deliverResult can report it back with the result. With a mobile
 * number, the body is a one-element array holding it; otherwise the parameters loaded from the
 * callback in onPreExecute are sent.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.os.AsyncTask;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealtimeTask extends AsyncTask<Integer, Void, JSONObject>{

	private IRealtime callback; 

	private int requestType; // type id of the current request
	private JSONObject requestParams;

	private String mobile = "";
	
	public RealtimeTask(IRealtime callback,String mobile) {
		this.callback = callback;
		this.mobile = mobile;
	}

	@Override
	protected JSONObject doInBackground(Integer... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the parameters are ready when request
		// needs them for the no-mobile case.
		requestParams = callback.loadData(requestType);
		super.onPreExecute();
	}

	/**
	 * Returns null when building the body fails, or when the reply is null, empty, or has a first
	 * element that is not an object.
	 */
	protected JSONObject request(Integer... params) {
		JSONArray resultJSA = null ;
		requestType = params[0]; 
		
		if (mobile != null) {
			try {
				JSONArray jsonArray = new JSONArray();
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("Mobile", mobile);
				jsonArray.put(jsonObject);

				resultJSA = HttpUtil.getInstance().requestJsonArray(
						SecurityApplication.getAppContext(), requestType,
						jsonArray);
			} catch (JSONException e) {
				e.printStackTrace();
				resultJSA = null;
			}
	     
		} else {
			resultJSA = HttpUtil.getInstance().requestJsonObject(SecurityApplication.getAppContext(), requestType, requestParams);
		
		}
		
		JSONObject firstObject = null;
		if(resultJSA!=null && resultJSA.length() > 0){
			try {
				firstObject = resultJSA.getJSONObject(0);
			} catch (JSONException e) {
				e.printStackTrace();				
			}		
		}
		
		return firstObject;
	}
	
	protected void deliverResult(JSONObject result) {
		callback.updateData(requestType, result);
		super.onPostExecute(result);
	}
	
}
